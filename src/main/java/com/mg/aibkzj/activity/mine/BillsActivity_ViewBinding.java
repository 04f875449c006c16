/*
 * Binds the bills screen. Three views go into activity fields, and the bill list both becomes a
 * field and forwards item taps to target.OnItemClick with only the position. The back view calls
 * onViewClicked through a debounced listener. unbind may run only once; it clears the four fields
 * and both listeners.
 */
package com.mg.aibkzj.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.baseutils.widget.ListViewForScrollView;

public class BillsActivity_ViewBinding implements Unbinder {
  private BillsActivity target;

  private View viewBillLv;

  private View viewBackIv;

  @UiThread
  public BillsActivity_ViewBinding(BillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillsActivity_ViewBinding(final BillsActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_bill_lv, "field 'mBillLv' and method 'OnItemClick'");
    target.mBillLv = Utils.castView(view, R.id.m_bill_lv, "field 'mBillLv'", ListViewForScrollView.class);
    // The list listener is a plain OnItemClickListener with no debounce, and it passes on neither
    // the row view nor the id. The cast below throws ClassCastException unless
    // ListViewForScrollView is an AdapterView.
    viewBillLv = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.OnItemClick(position);
      }
    });
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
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
    BillsActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled before the listeners are detached; the private view copies keep
    // the views reachable for that step.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mBillLv = null;
    target.mEmptyLl = null;

    ((AdapterView<?>) viewBillLv).setOnItemClickListener(null);
    viewBillLv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
