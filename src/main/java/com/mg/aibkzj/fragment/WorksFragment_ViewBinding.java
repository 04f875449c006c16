/*
 * Connects WorksFragment's root layout, manager text, tab strip and pager to the inflated layout,
 * and routes clicks on the manager text to onViewClicked. Each view id is required, so a missing
 * or wrongly typed view throws in the constructor. unbind clears the fields and the click
 * listener, and throws if it is called a second time.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mg.aibkzj.R;

public class WorksFragment_ViewBinding implements Unbinder {
  private WorksFragment target;

  /**
   * The manager text view, kept so that unbind can remove its click listener.
   */
  private View managerView;

  @UiThread
  public WorksFragment_ViewBinding(final WorksFragment target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_manager_tv, "field 'mManagerTv' and method 'onViewClicked'");
    target.mManagerTv = Utils.castView(view, R.id.m_manager_tv, "field 'mManagerTv'", TextView.class);
    managerView = view;
    // The debouncing listener drops a click that follows another too quickly, so rapid repeated
    // taps do not open WorkActivity several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are cleared, so a repeat call fails the check above.
    this.target = null;

    target.mRootLl = null;
    target.mManagerTv = null;
    target.mSlideTab = null;
    target.mViewPager = null;

    managerView.setOnClickListener(null);
    managerView = null;
  }
}
