/*
 * Binds the dialog_model layout into typed final fields: two ImageViews, a RecyclerView and a
 * TextView under a ConstraintLayout root. Either inflate overload builds the layout and passes its
 * root to bind. bind resolves the children in order and either constructs the binding or throws
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class DialogModelBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given view to ConstraintLayout, so the layout root
   * must have that type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView modelRv;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public static DialogModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root for bind, while the parent,
    // if any, still provides layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the missing child.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.model_rv;
      RecyclerView modelRv = ViewBindings.findChildViewById(rootView, id);
      if (modelRv == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogModelBinding((ConstraintLayout) rootView, bgIv, ivClose, modelRv, tvOk);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView ivClose, @NonNull RecyclerView modelRv, @NonNull TextView tvOk) {
    this.root = rootView;
    this.bgIv = bgIv;
    this.ivClose = ivClose;
    this.modelRv = modelRv;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
