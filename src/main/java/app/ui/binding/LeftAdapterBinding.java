/*
 * Inflates or wraps adapter_left and exposes its LinearLayout root, a divider-style View and a
 * TextView. Both inflate overloads return the result of bind. bind looks up line and then
 * m_name_tv, and throws with the resource name of the first id it does not find.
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

/**
 * A view binding for {@code adapter_left}.
 */
public final class LeftAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public static LeftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root2, boolean attachToRoot) {
    // false keeps the return value as the layout root for bind. Attaching happens through addView
    // afterwards, so a parent is required when attachToRoot is true.
    View view = inflater.inflate(R.layout.adapter_left, root2, false);
    if (attachToRoot) {
      root2.addView(view);
    }
    return bind(view);
  }

  private LeftAdapterBinding(@NonNull LinearLayout root, @NonNull View line,
      @NonNull TextView mNameView) {
    this.root = root;
    lineView = line;
    nameView = mNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LeftAdapterBinding bind(@NonNull View view) {
      int viewId;
    missingId: {
      viewId =  R.id.line;
      // The view is typed as plain View, so any view class carrying this id is accepted without a
      // cast failure.
      View line = ViewBindings.findChildViewById(view, viewId);
      if (line == null) {
        break missingId;
      }
      viewId = R.id.m_name_tv;
      TextView mNameView = ViewBindings.findChildViewById(view, viewId);
      if (mNameView == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws.
      return new LeftAdapterBinding((LinearLayout) view, line, mNameView);
    }
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
