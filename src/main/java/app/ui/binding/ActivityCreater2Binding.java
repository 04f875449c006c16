/*
 * Binds the activity_creater2 layout: inflate hands the inflated root to bind, which requires a
 * LinearLayout child with ID layout and a TextView m_create_tv, and throws a NullPointerException
 * naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ActivityCreater2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView createTv;

  @NonNull
  public static ActivityCreater2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it when asked, so attachToParent true with a null
   * parent fails.
   */
  @NonNull
  public static ActivityCreater2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_creater2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreater2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      // Only reached after both lookups succeed, so the constructor never sees a null view; the
      // root cast fails unless the top element is a LinearLayout.
      return new ActivityCreater2Binding((LinearLayout) rootView, layout, createTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private so that bind is the only way to build an instance.
   */
  private ActivityCreater2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView mCreateTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.createTv = mCreateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
