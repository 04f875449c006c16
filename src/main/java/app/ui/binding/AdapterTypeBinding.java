/*
 * Binds the adapter_type layout: a LinearLayout root with a name TextView, an ImageView and a tip
 * TextView. inflate builds the views and bind resolves them by id, returning the binding or
 * throwing with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three public fields come from ids m_name_tv, m_pic_iv and m_tip_tv. The constructor
   * parameters keep the id-style names, while the fields use the adapter prefix.
   */
  @NonNull
  public final TextView adapterNameTv;

  @NonNull
  public final ImageView adapterPicIv;

  @NonNull
  public final TextView adapterTipTv;

  @NonNull
  public static AdapterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to inflate only for layout params. Attachment happens separately and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name, picture, tip. If m_pic_iv is absent, id stays R.id.m_pic_iv and m_tip_tv
    // is never searched.
    missingId: {
      id = R.id.m_name_tv;
      TextView adapterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterNameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView adapterPicIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterPicIv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView adapterTipTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterTipTv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new AdapterTypeBinding((LinearLayout) rootView, adapterNameTv, adapterPicIv,
          adapterTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AdapterTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv,
      @NonNull ImageView mPicIv, @NonNull TextView mTipTv) {
    this.rootView = rootView;
    this.adapterNameTv = mNameTv;
    this.adapterPicIv = mPicIv;
    this.adapterTipTv = mTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
