/*
 * Binds the banner_items layout, whose LinearLayout root must contain an ImageView with id
 * m_banner_iv. inflate creates the view tree and passes it to bind, which either wraps the image
 * or throws an exception naming the missing id.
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

public final class BannerItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mBannerIv;

  @NonNull
  public static BannerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the root is added to the parent below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one required view, so any failure here always reports m_banner_iv.
   */
  @NonNull
  public static BannerItemsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.m_banner_iv;
      ImageView mBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (mBannerIv == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new BannerItemsBinding((LinearLayout) rootView, mBannerIv);
    }
    // getResourceName turns the id kept from the lookup into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private BannerItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBannerIv) {
    this.rootView = rootView;
    this.mBannerIv = mBannerIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
