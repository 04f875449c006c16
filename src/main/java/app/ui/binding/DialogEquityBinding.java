/*
 * Wraps the dialog_equity layout, a LinearLayout root holding two required ImageViews, in an
 * object with typed final fields. Callers use inflate, which creates the tree and forwards it to
 * bind, or call bind on an existing tree. bind returns a binding only if both ids are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

/**
 * View Binding for {@link com.mg.aiassistant.R.layout#dialog_equity} layout.
 */
public final class DialogEquityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogEquityClose;

  @NonNull
  public final ImageView showEquityPic;

  /**
   * Private so every instance comes from bind, where both image views have already been checked
   * against null.
   */
  private DialogEquityBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogEquityClose,
      @NonNull ImageView showEquityPic) {
    this.rootView = rootView;
    this.dialogEquityClose = dialogEquityClose;
    this.showEquityPic = showEquityPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, because an attaching inflate
    // would return parent rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEquityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_equity_close;
      ImageView dialogEquityClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogEquityClose == null) {
        break missingId;
      }

      id = R.id.show_equity_pic;
      ImageView showEquityPic = ViewBindings.findChildViewById(rootView, id);
      if (showEquityPic == null) {
        break missingId;
      }

      return new DialogEquityBinding((LinearLayout) rootView, dialogEquityClose, showEquityPic);
    }
    // Reached when either lookup fails; if show_equity_pic is missing, id is R.id.show_equity_pic
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
