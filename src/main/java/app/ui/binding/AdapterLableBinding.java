/*
 * Binds the adapter_lable layout, a FrameLayout holding an ImageView and a GradientView, into
 * typed final fields. inflate builds the layout and passes its root to bind, which looks both
 * children up and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public final class AdapterLableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView hotIv;

  @NonNull
  public final GradientView lableTv;

  @NonNull
  public static AdapterLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout IDs carry an m_ prefix that the public fields hotIv and lableTv drop; the lookups
   * below use the IDs, not the field names.
   */
  @NonNull
  public static AdapterLableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_hot_iv;
      ImageView mHotIv = ViewBindings.findChildViewById(rootView, id);
      if (mHotIv == null) {
        break missingId;
      }

      id = R.id.m_lable_tv;
      GradientView mLableTv = ViewBindings.findChildViewById(rootView, id);
      if (mLableTv == null) {
        break missingId;
      }

      return new AdapterLableBinding((FrameLayout) rootView, mHotIv, mLableTv);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AdapterLableBinding(@NonNull FrameLayout rootView, @NonNull ImageView mHotIv,
      @NonNull GradientView mLableTv) {
    this.root = rootView;
    this.hotIv = mHotIv;
    this.lableTv = mLableTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

}
