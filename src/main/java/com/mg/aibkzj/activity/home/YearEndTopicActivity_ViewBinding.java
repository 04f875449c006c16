/*
 * Binds the year-end topic screen's views into its activity and routes their clicks to one
 * handler. Four views are looked up by id and stored in activity fields. Eight more get a
 * debounced listener that calls target.onViewClicked with the clicked view, so that handler must
 * branch on the view id. unbind may run only once; it nulls the four fields and detaches all eight
 * listeners.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mg.aibkzj.R;

public class YearEndTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private YearEndTopicActivity target;

  /**
   * The clickable views have no activity field, so these private references are the only way
   * unbind can reach them to remove their listeners.
   */
  private View viewBackIv;

  private View viewList1;

  private View viewList2;

  private View viewList3;

  private View viewList4;

  private View viewList5;

  private View viewList6;

  private View viewMoreTv;

  @UiThread
  public YearEndTopicActivity_ViewBinding(YearEndTopicActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window; the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearEndTopicActivity_ViewBinding(final YearEndTopicActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from source, and the typed variant also fails when the view is of a different class.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_1, "method 'onViewClicked'");
    viewList1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_2, "method 'onViewClicked'");
    viewList2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_3, "method 'onViewClicked'");
    viewList3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_4, "method 'onViewClicked'");
    viewList4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_5, "method 'onViewClicked'");
    viewList5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_6, "method 'onViewClicked'");
    viewList6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_more_tv, "method 'onViewClicked'");
    viewMoreTv = view;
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
    YearEndTopicActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step here fails, the binding stays marked as
    // spent.
    this.target = null;

    target.mRootLl = null;
    target.mRecyclerView = null;
    target.mSlideTab = null;
    target.mViewPager = null;

    // Removing each listener releases the anonymous class that captures the activity, so the view
    // tree no longer keeps the activity reachable.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewList1.setOnClickListener(null);
    viewList1 = null;
    viewList2.setOnClickListener(null);
    viewList2 = null;
    viewList3.setOnClickListener(null);
    viewList3 = null;
    viewList4.setOnClickListener(null);
    viewList4 = null;
    viewList5.setOnClickListener(null);
    viewList5 = null;
    viewList6.setOnClickListener(null);
    viewList6 = null;
    viewMoreTv.setOnClickListener(null);
    viewMoreTv = null;
  }
}
