/*
 * Wraps the activity_creater layout, whose root is a LinearLayout holding one web view with id
 * webView; inflate creates the view tree and bind resolves that single child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.X5WebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final X5WebView webView;

  @NonNull
  public static CreaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params while
    // leaving attachment to the caller's flag.
    View root = inflater.inflate(R.layout.activity_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private CreaterBinding(@NonNull LinearLayout rootView, @NonNull X5WebView webView) {
    this.root = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreaterBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break can fire only for R.id.webView, whose resource name the
    // exception then carries.
    missingId: {
      id = R.id.webView;
      X5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast, not checked: a root that is not a LinearLayout raises ClassCastException
      // instead of the missing-view error.
      return new CreaterBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
