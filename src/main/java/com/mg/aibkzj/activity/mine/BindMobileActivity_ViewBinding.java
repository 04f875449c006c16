/*
 * Binds the mobile-binding screen. It stores the root, title and two text inputs in the activity,
 * stores and makes clickable the code and skip views, and makes the back and bind views clickable.
 * Each of the four click listeners calls target.onViewClicked through a debounce, so that one
 * handler dispatches on the view id. unbind may run only once; it nulls the six activity fields
 * and detaches the four listeners.
 */
package com.mg.aibkzj.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a later unbind call can detect that the bindings are already cleared.
   */
  private BindMobileActivity target;

  private View viewCodeTv;

  private View viewSkipTv;

  private View viewBackIv;

  private View viewBindTv;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Looks up ids in the window's decor view, so the content view must already be set, or the
    // required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.m_phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.m_code_et, "field 'mCodeEt'", EditText.class);
    // mCodeTv is both a field and a click source; castView throws if the view at this id is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.m_code_tv, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.m_code_tv, "field 'mCodeTv'", TextView.class);
    viewCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_skip_tv, "field 'mSkipTv' and method 'onViewClicked'");
    // mSkipTv must be a GradientView; any other view class at this id makes castView fail at bind
    // time.
    target.mSkipTv = Utils.castView(view, R.id.m_skip_tv, "field 'mSkipTv'", GradientView.class);
    viewSkipTv = view;
    // The debounced listener drops a click that arrives while an earlier debounced click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_bind_tv, "method 'onViewClicked'");
    viewBindTv = view;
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
    BindMobileActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mCodeTv = null;
    target.mSkipTv = null;

    // Removing each listener releases the anonymous class that captures the activity.
    viewCodeTv.setOnClickListener(null);
    viewCodeTv = null;
    viewSkipTv.setOnClickListener(null);
    viewSkipTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewBindTv.setOnClickListener(null);
    viewBindTv = null;
  }
}
