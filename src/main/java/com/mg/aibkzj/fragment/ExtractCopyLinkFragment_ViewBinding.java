/*
 * Binds ExtractCopyLinkFragment's three view fields and four click targets to views in the
 * inflated layout, and undoes the binding on unbind. The constructor fills the fragment's fields
 * and routes every click to its onClick. The four View fields keep the clicked views so unbind can
 * detach their listeners. unbind clears target, so a second call throws.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class ExtractCopyLinkFragment_ViewBinding implements Unbinder {
  private ExtractCopyLinkFragment target;

  private View viewClearLink;

  private View viewSure;

  private View viewClearTxt;

  private View viewExtract;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent or has the wrong type,
   * naming the field or method in the message.
   */
  @UiThread
  public ExtractCopyLinkFragment_ViewBinding(final ExtractCopyLinkFragment target, View source) {
    this.target = target;

    View view;
    target.mLinkEt = Utils.findRequiredViewAsType(source, R.id.m_link_et, "field 'mLinkEt'", EditText.class);
    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", EditText.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_clear_link_ll, "method 'onClick'");
    viewClearLink = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_clear_txt_ll, "method 'onClick'");
    viewClearTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_extract_tv, "method 'onClick'");
    viewExtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCopyLinkFragment target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinkEt = null;
    target.mResultEt = null;
    target.mTipTv = null;

    // Listeners are removed so the views stop referencing the fragment.
    viewClearLink.setOnClickListener(null);
    viewClearLink = null;
    viewClearTxt.setOnClickListener(null);
    viewClearTxt = null;
    viewExtract.setOnClickListener(null);
    viewExtract = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
