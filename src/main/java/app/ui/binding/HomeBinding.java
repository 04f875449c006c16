/*
 * Gives typed access to the views of the fragment_home layout. inflate inflates the layout and
 * calls bind. bind finds five image views and two scroll-aware list widgets beneath the root and
 * throws at the first one missing; otherwise it passes them with the root to the private
 * constructor. The root LinearLayout is exposed both through getRoot() and as rootContentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GridViewForScrollView;
import com.mg.baseutils.widget.ListViewForScrollView;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView createImage;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView originalImage;

  /**
   * Same object as rootLayout. bind takes it by casting the root view rather than by searching for
   * it.
   */
  @NonNull
  public final LinearLayout rootContentLayout;

  @NonNull
  public final GridViewForScrollView toolsGrid;

  @NonNull
  public final ListViewForScrollView workList;

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching, when requested, happens below so
    // that bind gets the inflated root, not the parent.
    View view = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(view);
    }
    return bind(view);
  }

  private HomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBannerIv,
      @NonNull ImageView mCreateTv, @NonNull ImageView mEmptyIv, @NonNull ImageView mMoreIv,
      @NonNull ImageView mOriginalTv, @NonNull LinearLayout mRootLl,
      @NonNull GridViewForScrollView mToolsGv, @NonNull ListViewForScrollView mWorkLv) {
    this.rootLayout = rootView;
    this.bannerImage = mBannerIv;
    this.createImage = mCreateTv;
    this.emptyImage = mEmptyIv;
    this.moreImage = mMoreIv;
    this.originalImage = mOriginalTv;
    this.rootContentLayout = mRootLl;
    this.toolsGrid = mToolsGv;
    this.workList = mWorkLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Keeps the id last tried, so after a break the message names the missing view.
    int id;
    // Lookups run in the order below and the first null leaves the block, so only the earliest
    // missing view is reported.
    missingId: {
      id = R.id.m_banner_iv;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      ImageView createImage = ViewBindings.findChildViewById(rootView, id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.m_empty_iv;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.m_more_iv;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.m_original_tv;
      ImageView originalImage = ViewBindings.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById only searches beneath the root's
      // children and never returns the root itself. This cast runs before the last two lookups, so
      // a non-LinearLayout root throws ClassCastException even if those views are also missing.
      LinearLayout rootContentLayout = (LinearLayout) rootView;

      id = R.id.m_tools_gv;
      GridViewForScrollView toolsGrid = ViewBindings.findChildViewById(rootView, id);
      if (toolsGrid == null) {
        break missingId;
      }

      id = R.id.m_work_lv;
      ListViewForScrollView workList = ViewBindings.findChildViewById(rootView, id);
      if (workList == null) {
        break missingId;
      }

      // rootView is passed twice, once as the getRoot value and once as rootContentLayout, so both
      // fields hold the same view.
      return new HomeBinding((LinearLayout) rootView, bannerImage, createImage, emptyImage, moreImage, originalImage,
          rootContentLayout, toolsGrid, workList);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
