/*
 * Binds the item_tools_search layout, a LinearLayout holding two TextViews, into typed final
 * fields. inflate builds the layout and passes its root to bind, which finds text_tv then title_tv
 * and throws naming whichever is first missing.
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

public final class ItemToolsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static ItemToolsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root instead of the parent; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tools_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsSearchBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after a break names the right child.
    int id;
    missingId: {
      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new ItemToolsSearchBinding((LinearLayout) rootView, textTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemToolsSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView textTv,
      @NonNull TextView titleTv) {
    this.root = rootView;
    this.textTv = textTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
