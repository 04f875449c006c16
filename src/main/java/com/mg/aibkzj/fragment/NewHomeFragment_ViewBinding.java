/*
 * Binds a NewHomeFragment's views and click handlers from an inflated layout, and later releases
 * them. The constructor looks up each required view by id, checks its widget type and stores it in
 * a field of the fragment. Seven views get a debouncing click listener that forwards to the
 * fragment's single onViewClicked method. Those seven views are also kept here so that unbind can
 * detach their listeners. The constructor must run before unbind, and unbind may run only once.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mg.aibkzj.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private NewHomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the six view fields below serve the
   * same purpose.
   */
  private View modelLlView;

  private View searchView;

  private View aiwdView;

  private View znxzView;

  private View zngxView;

  private View wztqView;

  private View aihhView;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or if the view is not the
    // requested class; the quoted description names the field in that error.
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.creation_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.creation_view_pager, "field 'mViewPager'", ViewPager.class);
    target.tv_new_home_title_zw = Utils.findRequiredViewAsType(source, R.id.tv_new_home_title_zw, "field 'tv_new_home_title_zw'", TextView.class);

    target.creationEmpty = Utils.findRequiredViewAsType(source, R.id.creation_empty, "field 'creationEmpty'", LinearLayout.class);
    target.creationSearchList = Utils.findRequiredViewAsType(source, R.id.creation_search_rv, "field 'creationSearchList'", RecyclerView.class);
    target.mModelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'mModelTv'", TextView.class);
    // model_ll is both a fragment field and a click target, so it is looked up once, cast for the
    // field, and also kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.model_ll, "field 'mModelLl' and method 'onViewClicked'");
    target.mModelLl = Utils.castView(view, R.id.model_ll, "field 'mModelLl'", LinearLayout.class);
    modelLlView = view;
    // The debouncing listener ignores clicks that come too soon after an earlier one, so rapid
    // taps reach onViewClicked only once. All seven listeners call the same handler, which must
    // tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search icon has no field on the fragment; it is bound only as a click source.
    view = Utils.findRequiredView(source, R.id.iv_fragment_new_home_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_new_home_aiwd, "method 'onViewClicked'");
    aiwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_new_home_znxz, "method 'onViewClicked'");
    znxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_new_home_zngx, "method 'onViewClicked'");
    zngxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_new_home_wztq, "method 'onViewClicked'");
    wztqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_new_home_aihh, "method 'onViewClicked'");
    aihhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second call to unbind lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so the bindings count as released even if a later
    // step throws.
    this.target = null;

    // Nulling these fields lets the old view hierarchy be collected while the fragment object
    // itself stays alive.
    target.mBgIv = null;
    target.mAppbar = null;
    target.mSlideTab = null;
    target.mViewPager = null;
    target.tv_new_home_title_zw = null;

    target.creationEmpty = null;
    target.creationSearchList = null;
    target.mModelTv = null;
    target.mModelLl = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references back to the fragment.
    modelLlView.setOnClickListener(null);
    modelLlView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    aiwdView.setOnClickListener(null);
    aiwdView = null;
    znxzView.setOnClickListener(null);
    znxzView = null;
    zngxView.setOnClickListener(null);
    zngxView = null;
    wztqView.setOnClickListener(null);
    wztqView = null;
    aihhView.setOnClickListener(null);
    aihhView = null;
  }
}
