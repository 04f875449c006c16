/*
 * Binds the adapter_pic layout, a LinearLayout root holding two required ImageViews, through the
 * same inflate-then-bind sequence. Lookups run in order, the first missing id ends binding with a
 * NullPointerException carrying its resource name, and only a complete set reaches the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class AdapterPicBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public static AdapterPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflated root take layout params from that parent
    // before the optional attach below.
    View root = inflater.inflate(R.layout.adapter_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before m_pic_iv, so when both are missing the error names m_close_iv.
      id = R.id.m_close_iv;
      ImageView closeIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      // Constructor parameters mCloseIv and mPicIv become closeIv and picIv; the cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new AdapterPicBinding((LinearLayout) rootView, closeIv, picIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AdapterPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView mCloseIv,
      @NonNull ImageView mPicIv) {
    this.root = rootView;
    this.closeIv = mCloseIv;
    this.picIv = mPicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
