/*
 * Connects HomeFragment to its inflated layout: the constructor finds each required id in the
 * source view, stores the typed views in the fragment's fields and attaches listeners that forward
 * item taps and clicks to the fragment's handlers. unbind undoes this, clearing the fields and
 * detaching each listener it attached so neither side keeps references to the other.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.baseutils.widget.GridViewForScrollView;
import com.mg.baseutils.widget.ListViewForScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views that received a listener are kept in these fields so unbind can detach it; mRootLl and
   * mEmptyIv get no listener and need no such field.
   */
  private View toolsView;

  private View workView;

  private View bannerView;

  private View createView;

  private View originalView;

  private View moreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws with the description string in its message when the id is absent
    // from the layout, so every id bound here must exist in fragment_home.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_tools_gv, "field 'mToolsGv' and method 'OnToolsItemClick'");
    target.mToolsGv = Utils.castView(view, R.id.m_tools_gv, "field 'mToolsGv'", GridViewForScrollView.class);
    toolsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnToolsItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_work_lv, "field 'mWorkLv' and method 'OnItemClick'");
    target.mWorkLv = Utils.castView(view, R.id.m_work_lv, "field 'mWorkLv'", ListViewForScrollView.class);
    workView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p2);
      }
    });
    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.m_empty_iv, "field 'mEmptyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_banner_iv, "method 'onViewClicked'");
    bannerView = view;
    // DebouncingOnClickListener ignores further clicks arriving in quick succession, so a double
    // tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_original_tv, "method 'onViewClicked'");
    originalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_more_iv, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets those views be collected after the fragment's view
    // is destroyed.
    target.mRootLl = null;
    target.mToolsGv = null;
    target.mWorkLv = null;
    target.mEmptyIv = null;

    ((AdapterView<?>) toolsView).setOnItemClickListener(null);
    toolsView = null;
    ((AdapterView<?>) workView).setOnItemClickListener(null);
    workView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    createView.setOnClickListener(null);
    createView = null;
    originalView.setOnClickListener(null);
    originalView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
