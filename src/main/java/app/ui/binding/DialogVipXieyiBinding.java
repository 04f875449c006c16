/*
 * Binds the dialog_vip_xieyi layout, whose root is a RelativeLayout, to final fields for its three
 * required children. inflate produces the tree and passes it to bind. bind assigns each id before
 * looking it up, so the first missing view can be named in the NullPointerException it throws.
 * Otherwise the private constructor stores all three and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public final class DialogVipXieyiBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView cancleIv;

  /**
   * The view with id m_sure_tv must be a GradientView or a subclass, or assigning the generic
   * lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final GradientView sureTv;

  @NonNull
  public final TextView xieyiTv;

  @NonNull
  public static DialogVipXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipXieyiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_cancle_iv;
      ImageView cancleIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancleIv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView sureTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView xieyiTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (xieyiTv == null) {
        break missingId;
      }

      // The cast target here is RelativeLayout, unlike the LinearLayout roots of the other
      // bindings, and must agree with the layout's top element.
      return new DialogVipXieyiBinding((RelativeLayout) rootView, cancleIv, sureTv, xieyiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogVipXieyiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mCancleIv,
      @NonNull GradientView mSureTv, @NonNull TextView mXieyiTv) {
    this.root = rootView;
    this.cancleIv = mCancleIv;
    this.sureTv = mSureTv;
    this.xieyiTv = mXieyiTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
