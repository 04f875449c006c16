/*
 * Binds SVipFragment's views from an inflated layout and wires three clickable views to its
 * onViewClicked method. Eight views are only assigned to fields. The agreement icon and the
 * m_xieyi_tv text are assigned to fields and also get click listeners, while left_activate_btn
 * only gets a listener. This object keeps references to the three clickable views so that unbind
 * can detach their listeners after it clears the fragment's fields.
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

import com.mg.aiassistant.R;

public class SVipFragment_ViewBinding implements Unbinder {
    private SVipFragment target;

    /**
     * Held only so unbind can remove the listeners. Nulling the fragment's fields would not reach
     * the activate button, which has no field of its own.
     */
    private View mAgreeView;
    private View mXieyiView;
    private View activateBtnView;

    @UiThread
    public SVipFragment_ViewBinding(final SVipFragment target, View source) {
        this.target = target;

        target.leftActivatePrice = Utils.findRequiredViewAsType(source, R.id.left_activate_price, "field 'leftActivatePrice'", TextView.class);
        target.leftActivateDescribe = Utils.findRequiredViewAsType(source, R.id.left_activate_describe, "field 'leftActivateDescribe'", TextView.class);
        target.memberPriceList = Utils.findRequiredViewAsType(source, R.id.member_price_list, "field 'memberPriceList'", RecyclerView.class);
        target.chargeCouponLayout = Utils.findRequiredViewAsType(source, R.id.charge_coupon_layout, "field 'chargeCouponLayout'", LinearLayout.class);
        target.chargeCouponTime = Utils.findRequiredViewAsType(source, R.id.charge_coupon_time, "field 'chargeCouponTime'", CountdownView.class);
        target.chargeCouponPrice = Utils.findRequiredViewAsType(source, R.id.charge_coupon_price, "field 'chargeCouponPrice'", TextView.class);
        target.chargeCouponName = Utils.findRequiredViewAsType(source, R.id.charge_coupon_name, "field 'chargeCouponName'", TextView.class);
        target.chargeDisclaimers = Utils.findRequiredViewAsType(source, R.id.charge_disclaimers, "field 'chargeDisclaimers'", TextView.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the raw view is also needed here, to attach the listener and to keep for unbind.
        View mAgreeIv = Utils.findRequiredView(source, R.id.m_agree_iv, "field 'mAgreeIv' and method 'onViewClicked'");
        target.mAgreeIv = Utils.castView(mAgreeIv, R.id.m_agree_iv, "field 'mAgreeIv'", ImageView.class);
        mAgreeView = mAgreeIv;
        // DebouncingOnClickListener drops a click that arrives before its reset runs on the next
        // main-thread pass, so a quick double tap calls onViewClicked only once.
        mAgreeIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View mXieyiTv = Utils.findRequiredView(source, R.id.m_xieyi_tv, "field 'mXieyiTv' and method 'onViewClicked'");
        target.mXieyiTv = Utils.castView(mXieyiTv, R.id.m_xieyi_tv, "field 'mXieyiTv'", TextView.class);
        mXieyiView = mXieyiTv;
        mXieyiTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is bound for this button. onViewClicked receives the clicked view as p0,
        // so it can tell the three sources apart by id.
        activateBtnView = Utils.findRequiredView(source, R.id.left_activate_btn, "method 'onViewClicked'");
        activateBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SVipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the released fragment.
        mAgreeView.setOnClickListener(null);
        mAgreeView = null;
        mXieyiView.setOnClickListener(null);
        mXieyiView = null;
        activateBtnView.setOnClickListener(null);
        activateBtnView = null;
    }
}
