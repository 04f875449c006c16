/*
 * Binds the common_title layout as a title bar, exposing back, right and share images, right and
 * title text views, a title RelativeLayout, and the root again as contentLayout. Both inflate
 * methods build the tree and call bind. bind resolves the six child ids in order and throws
 * NullPointerException naming the first one absent; a binding is returned only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  /**
   * Holds the root LinearLayout itself rather than a looked-up child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching stays under attachToParent; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBackIv,
      @NonNull ImageView mRightIv, @NonNull TextView mRightTv, @NonNull LinearLayout mRootLl,
      @NonNull ImageView mShareIv, @NonNull TextView mTitleTv,
      @NonNull RelativeLayout titleLayout) {
    this.root = rootView;
    this.backImage = mBackIv;
    this.rightImage = mRightIv;
    this.rightText = mRightTv;
    this.contentLayout = mRootLl;
    this.shareImage = mShareIv;
    this.titleText = mTitleTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Example: if m_back_iv, m_right_iv and m_right_tv are found but m_share_iv is not, id was
    // last set to R.id.m_share_iv. The break then leads to an exception naming it, and m_title_tv
    // and title_layout are never searched.
    missingId: {
      id = R.id.m_back_iv;
      ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView mRightIv = ViewBindings.findChildViewById(rootView, id);
      if (mRightIv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView mRightTv = ViewBindings.findChildViewById(rootView, id);
      if (mRightTv == null) {
        break missingId;
      }

      // The root view itself serves as the root layout
      LinearLayout mRootLl = (LinearLayout) rootView;

      // Reached only after the root cast above succeeded, so a root that is not a LinearLayout
      // fails with ClassCastException before the share image is searched.
      id = R.id.m_share_iv;
      ImageView mShareIv = ViewBindings.findChildViewById(rootView, id);
      if (mShareIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new TitleBarBinding((LinearLayout) rootView, mBackIv, mRightIv, mRightTv, mRootLl,
          mShareIv, mTitleTv, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
