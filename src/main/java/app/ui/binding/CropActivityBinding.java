/*
 * Binds the activity_crop layout so a screen can reach its confirm button, its crop image view and
 * its three action rows through typed fields. Both inflate overloads end in bind, which looks up
 * the five required views in a fixed order. It wraps them in one immutable binding or throws when
 * any is absent. The fields are public and final, so callers read them directly after binding and
 * cannot swap the views.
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

import me.pqpo.smartcropperlib.view.CropImageView;

public final class CropActivityBinding implements ViewBinding {
  /**
   * Private so that getRoot, typed as LinearLayout, is the only way to reach the inflated root.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView confirmIv;

  @NonNull
  public final CropImageView cropIv;

  @NonNull
  public final LinearLayout leftRotateLl;

  @NonNull
  public final LinearLayout resetLl;

  @NonNull
  public final LinearLayout rightRotateLl;

  private CropActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView mConfirmIv,
      @NonNull CropImageView mCropIv, @NonNull LinearLayout mLeftRotateLl,
      @NonNull LinearLayout mResetLl, @NonNull LinearLayout mRightRotateLl) {
    this.root = rootView;
    this.confirmIv = mConfirmIv;
    this.cropIv = mCropIv;
    this.leftRotateLl = mLeftRotateLl;
    this.resetLl = mResetLl;
    this.rightRotateLl = mRightRotateLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, which bind needs.
    // The optional addView afterwards gives the same end result as attaching during inflation.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropActivityBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Lookups run in declaration order and stop at the first null. If m_confirm_iv is found but
    // m_crop_iv is not, the block breaks with id equal to R.id.m_crop_iv, and the three rotate and
    // reset rows are never searched.
    missingId: {
      id = R.id.m_confirm_iv;
      ImageView mConfirmIv = ViewBindings.findChildViewById(rootView, id);
      if (mConfirmIv == null) {
        break missingId;
      }

      id = R.id.m_crop_iv;
      // The declared type is the crop library's view class, so the layout must place that class
      // under this id for the binding to be usable.
      CropImageView mCropIv = ViewBindings.findChildViewById(rootView, id);
      if (mCropIv == null) {
        break missingId;
      }

      id = R.id.m_left_rotate_ll;
      LinearLayout mLeftRotateLl = ViewBindings.findChildViewById(rootView, id);
      if (mLeftRotateLl == null) {
        break missingId;
      }

      id = R.id.m_reset_ll;
      LinearLayout mResetLl = ViewBindings.findChildViewById(rootView, id);
      if (mResetLl == null) {
        break missingId;
      }

      id = R.id.m_right_rotate_ll;
      LinearLayout mRightRotateLl = ViewBindings.findChildViewById(rootView, id);
      if (mRightRotateLl == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching the type getRoot
      // promises.
      return new CropActivityBinding((LinearLayout) rootView, mConfirmIv, mCropIv, mLeftRotateLl,
          mResetLl, mRightRotateLl);
    }
    // Converts the stored int id to its resource name so the exception says which view is missing,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
