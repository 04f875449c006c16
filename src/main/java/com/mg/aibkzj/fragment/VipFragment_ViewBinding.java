/*
 * Connects VipFragment to its layout. It looks up each required view by id into the fragment's
 * fields, including a CountdownView from the countdownview library, and routes clicks on three
 * views to the fragment's single onViewClicked, passing the clicked view. Those three views are
 * kept here so unbind can detach their listeners, and unbind nulls every field and throws on a
 * second call.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.mg.aibkzj.R;

/**
 * {@link VipFragment} 的 ButterKnife 视图绑定类，
 * 把布局中的各视图绑定到 {@link VipFragment} 的对应属性上，并注册点击事件。
 */
public class VipFragment_ViewBinding implements Unbinder {

  /**
   * VipFragment，持有其中的视图
   */
  private VipFragment target;
  /**
   * 对应 VipFragment#onViewClicked
   */
  private View agreeIvView;
  /**
   * 对应 VipFragment#onViewClicked
   */
  private View xieyiTvView;
  /**
   * 对应 VipFragment#onViewClicked
   */
  private View activateBtnView;

  /**
   * 绑定 VipFragment 中的各视图，并为可点击的视图设置点击监听，点击时调用 VipFragment#onViewClicked
   *
   * @param target VipFragment
   * @param view   VipFragment 的根视图
   */
  @UiThread
  public VipFragment_ViewBinding(final VipFragment target, View view) {
    this.target = target;

    // A missing id or a wrong view type throws during construction, and the quoted text names the
    // field in that error, so the layout must contain every id listed here.
    target.leftActivatePrice = Utils.findRequiredViewAsType(view, R.id.left_activate_price, "field 'leftActivatePrice'", TextView.class);
    target.leftActivateDescribe = Utils.findRequiredViewAsType(view, R.id.left_activate_describe, "field 'leftActivateDescribe'", TextView.class);
    target.memberPriceList = Utils.findRequiredViewAsType(view, R.id.member_price_list, "field 'memberPriceList'", RecyclerView.class);
    target.chargeCouponLayout = Utils.findRequiredViewAsType(view, R.id.charge_coupon_layout, "field 'chargeCouponLayout'", LinearLayout.class);
    target.chargeCouponTime = Utils.findRequiredViewAsType(view, R.id.charge_coupon_time, "field 'chargeCouponTime'", CountdownView.class);
    target.chargeCouponPrice = Utils.findRequiredViewAsType(view, R.id.charge_coupon_price, "field 'chargeCouponPrice'", TextView.class);
    target.chargeCouponName = Utils.findRequiredViewAsType(view, R.id.charge_coupon_name, "field 'chargeCouponName'", TextView.class);
    target.chargeDisclaimers = Utils.findRequiredViewAsType(view, R.id.charge_disclaimers, "field 'chargeDisclaimers'", TextView.class);
    // Views that are both fields and click sources are found untyped first and cast afterwards, so
    // one lookup serves both roles.
    View view1 = Utils.findRequiredView(view, R.id.m_agree_iv, "field 'mAgreeIv' and method 'onViewClicked'");
    target.mAgreeIv = Utils.castView(view1, R.id.m_agree_iv, "field 'mAgreeIv'", ImageView.class);
    agreeIvView = view1;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a burst of taps on the agree icon does not all reach onViewClicked.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.m_xieyi_tv, "field 'mXieyiTv' and method 'onViewClicked'");
    target.mXieyiTv = Utils.castView(view1, R.id.m_xieyi_tv, "field 'mXieyiTv'", TextView.class);
    xieyiTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activate button gets only a listener and has no field in the fragment, so after
    // construction it is reachable only through activateBtnView.
    view1 = Utils.findRequiredView(view, R.id.left_activate_btn, "method 'onViewClicked'");
    activateBtnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.leftActivatePrice = null;
    target.leftActivateDescribe = null;
    target.memberPriceList = null;
    target.chargeCouponLayout = null;
    target.chargeCouponTime = null;
    target.chargeCouponPrice = null;
    target.chargeCouponName = null;
    target.chargeDisclaimers = null;
    target.mAgreeIv = null;
    target.mXieyiTv = null;

    // The listeners hold the fragment, so they are removed as well as the fields; otherwise the
    // views would keep the fragment reachable.
    agreeIvView.setOnClickListener(null);
    agreeIvView = null;
    xieyiTvView.setOnClickListener(null);
    xieyiTvView = null;
    activateBtnView.setOnClickListener(null);
    activateBtnView = null;
  }
}
