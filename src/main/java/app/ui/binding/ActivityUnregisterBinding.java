/*
 * Wraps the views of the activity_unregister layout. inflate parses the layout and hands its root
 * to bind, which looks up five required children by id and stores them in public final fields next
 * to the root. The constructor is private, so instances come only from inflate or bind, and every
 * instance holds non-null references to all five views. A missing child stops binding with a
 * NullPointerException naming its resource. The root must be a RelativeLayout for the cast in bind
 * to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.ProgressWheel;

public final class ActivityUnregisterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final WebView webView;

  private ActivityUnregisterBinding(@NonNull RelativeLayout rootView, @NonNull Button confirm,
      @NonNull LinearLayout confirmLayout, @NonNull RelativeLayout loadingLayout,
      @NonNull ProgressWheel progressWheel, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.loadingLayout = loadingLayout;
    this.progressWheel = progressWheel;
    this.webView = webView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached. Attaching is then done by hand, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_unregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A root of another type ends binding
      // with ClassCastException rather than the missing-view exception.
      return new ActivityUnregisterBinding((RelativeLayout) rootView, confirm, confirmLayout,
          loadingLayout, progressWheel, webView);
    }
    // Here id holds the lookup that failed. For example, if confirm and confirm_layout are found
    // but loading_layout is not, the message names loading_layout and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
