/*
 * Connects UseCouponDialog to its layout: the constructor looks up six views by id and assigns
 * them to the dialog's fields. It also sends clicks on the four clickable views to dialog.onClick.
 * unbind undoes both and may run only once.
 */
package com.mg.aibkzj.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.mg.aiassistant.R;

public class UseCouponDialog_ViewBinding implements Unbinder {
  private UseCouponDialog target;

  private View wechatLayout;
  private View alipayLayout;
  private View buyView;
  private View closeView;

  @UiThread
  public UseCouponDialog_ViewBinding(UseCouponDialog dialog) {
    // Looks views up from the window's decor view, so it must run after setContentView, as in the
    // dialog's onCreate.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public UseCouponDialog_ViewBinding(final UseCouponDialog dialog, View view) {
    this.target = dialog;

    // Each required lookup throws when the id is missing from the view tree or the view has a
    // different type, naming the field in the message.
    dialog.mCouponTimeTv = Utils.findRequiredViewAsType(view, R.id.m_coupon_time_tv, "field 'mCouponTimeTv'", CountdownView.class);
    dialog.mNameTv = Utils.findRequiredViewAsType(view, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    dialog.mPriceTv = Utils.findRequiredViewAsType(view, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    dialog.mDiscountTv = Utils.findRequiredViewAsType(view, R.id.m_discount_tv, "field 'mDiscountTv'", TextView.class);
    dialog.mWechatIv = Utils.findRequiredViewAsType(view, R.id.m_wechat_iv, "field 'mWechatIv'", ImageView.class);
    dialog.mAlipayIv = Utils.findRequiredViewAsType(view, R.id.m_alipay_iv, "field 'mAlipayIv'", ImageView.class);
    wechatLayout = Utils.findRequiredView(view, R.id.m_wechat_ll, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps; every row and button forwards the tapped
    // view, so onClick tells them apart by id.
    this.wechatLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        dialog.onClick(view1);
      }
    });
    alipayLayout = Utils.findRequiredView(view, R.id.m_alipay_ll, "method 'onClick'");
    this.alipayLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        dialog.onClick(view1);
      }
    });
    buyView = Utils.findRequiredView(view, R.id.m_buy_tv, "method 'onClick'");
    this.buyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        dialog.onClick(view1);
      }
    });
    closeView = Utils.findRequiredView(view, R.id.m_close_iv, "method 'onClick'");
    this.closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        dialog.onClick(view1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponDialog target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponTimeTv = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mDiscountTv = null;
    target.mWechatIv = null;
    target.mAlipayIv = null;

    // Removing the listeners stops the views from holding references back to the dialog once they
    // are released.
    wechatLayout.setOnClickListener(null);
    wechatLayout = null;
    alipayLayout.setOnClickListener(null);
    alipayLayout = null;
    buyView.setOnClickListener(null);
    buyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
