/*
 * Connects the PayDialog's three click targets (Alipay row, WeChat row and cancel text) to its
 * onViewClicked method, and can later remove those connections. The one-argument constructor
 * searches the dialog window's decor view, so the dialog's content must already be set. The
 * two-argument constructor looks up each view, keeps it in a field and attaches a debouncing
 * listener that passes the clicked view on. unbind clears the target first, then detaches the
 * listeners.
 */
package com.mg.aibkzj.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View alipayView;

  private View wxView;

  private View cancelView;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // getWindow() must return a window here, or this line fails before any view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string only names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.m_alipay_ll, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wx_ll, "method 'onViewClicked'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_cancle_tv, "method 'onViewClicked'");
    cancelView = view;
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
    PayDialog target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    alipayView.setOnClickListener(null);
    alipayView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
