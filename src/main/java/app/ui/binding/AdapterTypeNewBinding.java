/*
 * Wraps the adapter_type_new layout, exposing a name TextView, a picture ImageView, and a
 * right-hand ImageView and TextView pair. inflate creates the tree and passes it to bind. bind
 * walks the four IDs in a fixed order, returning a binding only when all are found and otherwise
 * throwing with the name of the first missing one. The fields are final, so each binding stays
 * tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdapterTypeNewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final ImageView mPicIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  private AdapterTypeNewBinding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv,
      @NonNull ImageView mPicIv, @NonNull ImageView rightIv, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.mNameTv = mNameTv;
    this.mPicIv = mPicIv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller places getRoot somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_type_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTypeNewBinding bind(@NonNull View rootView) {
    // Each assignment below records the ID about to be searched, so a break leaves the failing ID
    // here. For example, with right_iv absent, mNameTv and mPicIv were found and id equals
    // R.id.right_iv.
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView mPicIv = ViewBindings.findChildViewById(rootView, id);
      if (mPicIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new AdapterTypeNewBinding((LinearLayout) rootView, mNameTv, mPicIv, rightIv, rightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
