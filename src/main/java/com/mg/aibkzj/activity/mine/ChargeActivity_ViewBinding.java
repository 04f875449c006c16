/*
 * Binds the charge screen. The back image is stored in the activity and sends clicks to
 * onViewClicked through a debounced listener, and the view pager and segment tab layout are stored
 * as fields. unbind may run only once; it nulls the three fields and detaches the listener.
 */
package com.mg.aibkzj.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.aibkzj.widget.SegmentTabLayout2;
import com.mg.baseutils.widget.NoSlideViewPager;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View viewChargeBack;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.charge_back, "field 'mBack' and method 'onViewClicked'");
    // castView fails at bind time if the view at charge_back is not an ImageView.
    target.mBack = Utils.castView(view, R.id.charge_back, "field 'mBack'", ImageView.class);
    viewChargeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSlideViewPager.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_top, "field 'mSegmentTabLayout'", SegmentTabLayout2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mViewPager = null;
    target.mSegmentTabLayout = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    viewChargeBack.setOnClickListener(null);
    viewChargeBack = null;
  }
}
