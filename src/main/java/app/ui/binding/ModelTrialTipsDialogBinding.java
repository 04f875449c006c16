/*
 * Binds the dialog_model_trial_tips layout, a constraint-layout dialog with a background image, a
 * close icon and an ok label. inflate creates the layout without attaching during inflation,
 * attaches by hand if asked, then calls bind. bind finds the three views by id and returns the
 * binding, or throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ModelTrialTipsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Found under the id tv_ok and passed in as tvOk, so the field name does not match the id it was
   * bound from.
   */
  @NonNull
  public final TextView okTv;

  private ModelTrialTipsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull ImageView closeIv, @NonNull TextView tvOk) {
    this.root = rootView;
    this.bgIv = bgIv;
    this.closeIv = closeIv;
    this.okTv = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModelTrialTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelTrialTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes inflate return this layout's root, which the later cast and bind
    // rely on.
    View root = inflater.inflate(R.layout.dialog_model_trial_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelTrialTipsDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // A break leaves id on the missing view. If close_iv is absent, bg_iv has been found, tv_ok is
    // not searched, and the message names close_iv.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ModelTrialTipsDialogBinding((ConstraintLayout) rootView, bgIv, closeIv, tvOk);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
