/*
 * Connects YearEndSortFragment's topic list and its item-click handler, plus the click handler of
 * the more link, to views in the inflated layout. The more link is bound only for its click, so
 * the fragment holds no field for it. unbind removes both listeners, clears the list field and
 * throws if it is called twice.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class YearEndSortFragment_ViewBinding implements Unbinder {
  private YearEndSortFragment target;

  private View listView;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View moreView;

  @UiThread
  public YearEndSortFragment_ViewBinding(final YearEndSortFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_sort_gv, "field 'mSortGv' and method 'OnItemClick'");
    target.mSortGv = Utils.castView(view, R.id.m_sort_gv, "field 'mSortGv'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Forwards just the tapped position, which the fragment uses as an index into its topic
        // list.
        target.OnItemClick(position);
      }
    });
    // Required even without a field, so a layout lacking this id fails here.
    view = Utils.findRequiredView(source, R.id.m_more_tv, "method 'onViewClicked'");
    moreView = view;
    // Debouncing drops a second click that arrives too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YearEndSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortGv = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
