/*
 * Gives typed, non-null references to the views of the activity_main layout, so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds every required view by id and then either builds the binding through the private
 * constructor or throws an exception naming the first id it could not find. Every reference is
 * final and set once, so one binding always describes one inflated tree. getRoot returns the
 * LinearLayout at the top of that tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mg.aiassistant.R;

/**
 * Implementing ViewBinding lets generic code reach the root view through getRoot without knowing
 * the concrete layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once from bind's lookups, and bind's null checks mean none
   * of them is ever null.
   */
  @NonNull
  public final LinearLayout homeBottomBtnLayout;

  @NonNull
  public final ImageView mHomeIv;

  @NonNull
  public final LinearLayout mHomeLl;

  @NonNull
  public final TextView mHomeTv;

  @NonNull
  public final ImageView mMineIv;

  @NonNull
  public final LinearLayout mMineLl;

  @NonNull
  public final TextView mMineTv;

  @NonNull
  public final LinearLayout mRootLl;

  @NonNull
  public final ImageView mToolsIv;

  @NonNull
  public final LinearLayout mToolsLl;

  @NonNull
  public final TextView mToolsTv;

  @NonNull
  public final ImageView mWorksIv;

  @NonNull
  public final LinearLayout mWorksLl;

  @NonNull
  public final TextView mWorksTv;

  @NonNull
  public final ViewPager viewpager;

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here with attachToRoot false, so the inflater only uses it to generate the
    // root's layout params; attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up in a fixed order, and id is overwritten before each lookup, so after a
   * break id still holds the id that failed. For example, if m_home_iv is absent, the
   * home_bottom_btn_layout lookup succeeds, id is left at R.id.m_home_iv, and the exception names
   * that resource.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.home_bottom_btn_layout;
      LinearLayout homeBottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.m_home_iv;
      ImageView mHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (mHomeIv == null) {
        break missingId;
      }

      id = R.id.m_home_ll;
      LinearLayout mHomeLl = ViewBindings.findChildViewById(rootView, id);
      if (mHomeLl == null) {
        break missingId;
      }

      id = R.id.m_home_tv;
      TextView mHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTv == null) {
        break missingId;
      }

      id = R.id.m_mine_iv;
      ImageView mMineIv = ViewBindings.findChildViewById(rootView, id);
      if (mMineIv == null) {
        break missingId;
      }

      id = R.id.m_mine_ll;
      LinearLayout mMineLl = ViewBindings.findChildViewById(rootView, id);
      if (mMineLl == null) {
        break missingId;
      }

      id = R.id.m_mine_tv;
      TextView mMineTv = ViewBindings.findChildViewById(rootView, id);
      if (mMineTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout mRootLl = ViewBindings.findChildViewById(rootView, id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.m_tools_iv;
      ImageView mToolsIv = ViewBindings.findChildViewById(rootView, id);
      if (mToolsIv == null) {
        break missingId;
      }

      id = R.id.m_tools_ll;
      LinearLayout mToolsLl = ViewBindings.findChildViewById(rootView, id);
      if (mToolsLl == null) {
        break missingId;
      }

      id = R.id.m_tools_tv;
      TextView mToolsTv = ViewBindings.findChildViewById(rootView, id);
      if (mToolsTv == null) {
        break missingId;
      }

      id = R.id.m_works_iv;
      ImageView mWorksIv = ViewBindings.findChildViewById(rootView, id);
      if (mWorksIv == null) {
        break missingId;
      }

      id = R.id.m_works_ll;
      LinearLayout mWorksLl = ViewBindings.findChildViewById(rootView, id);
      if (mWorksLl == null) {
        break missingId;
      }

      id = R.id.m_works_tv;
      TextView mWorksTv = ViewBindings.findChildViewById(rootView, id);
      if (mWorksTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other type throws
      // ClassCastException, even when all the children were found.
      return new ActivityMainBinding((LinearLayout) rootView, homeBottomBtnLayout, mHomeIv, mHomeLl,
          mHomeTv, mMineIv, mMineLl, mMineTv, mRootLl, mToolsIv, mToolsLl, mToolsTv, mWorksIv,
          mWorksLl, mWorksTv, viewpager);
    }
    // This code is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeBottomBtnLayout, @NonNull ImageView mHomeIv,
      @NonNull LinearLayout mHomeLl, @NonNull TextView mHomeTv, @NonNull ImageView mMineIv,
      @NonNull LinearLayout mMineLl, @NonNull TextView mMineTv, @NonNull LinearLayout mRootLl,
      @NonNull ImageView mToolsIv, @NonNull LinearLayout mToolsLl, @NonNull TextView mToolsTv,
      @NonNull ImageView mWorksIv, @NonNull LinearLayout mWorksLl, @NonNull TextView mWorksTv,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.homeBottomBtnLayout = homeBottomBtnLayout;
    this.mHomeIv = mHomeIv;
    this.mHomeLl = mHomeLl;
    this.mHomeTv = mHomeTv;
    this.mMineIv = mMineIv;
    this.mMineLl = mMineLl;
    this.mMineTv = mMineTv;
    this.mRootLl = mRootLl;
    this.mToolsIv = mToolsIv;
    this.mToolsLl = mToolsLl;
    this.mToolsTv = mToolsTv;
    this.mWorksIv = mWorksIv;
    this.mWorksLl = mWorksLl;
    this.mWorksTv = mWorksTv;
    this.viewpager = viewpager;
  }

  /**
   * This returns the same instance that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
