/*
 * Binds CreaterActivity by making the root layout, the title and a content LinearLayout into
 * fields. The back image and the create text both route clicks to onViewClicked, which must
 * distinguish them by the view passed in. Neither clickable view has a field on the activity, so
 * the binding keeps them itself to detach their listeners on unbind.
 */
package com.mg.aibkzj.activity.creater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class CreaterActivity_ViewBinding implements Unbinder {
  private CreaterActivity target;

  private View viewBackIv;

  private View viewCreateTv;

  @UiThread
  public CreaterActivity_ViewBinding(CreaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is resolved against source, so passing a root that lacks any of these ids makes
   * construction throw.
   */
  @UiThread
  public CreaterActivity_ViewBinding(final CreaterActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    // A second tap before the main thread re-enables clicks is dropped, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    viewCreateTv = view;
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
    CreaterActivity target = this.target;
    // Because the first call nulled target, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.layout = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewCreateTv.setOnClickListener(null);
    viewCreateTv = null;
  }
}
