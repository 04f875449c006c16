/*
 * Binds PublicityActivity's root layout and title text to its fields and wires the back icon to
 * onViewClicked; unbind nulls the fields and removes that listener. The single-argument
 * constructor searches the decor view, so it must run after the content view is set. unbind throws
 * on a second call.
 */
package com.mg.aibkzj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class PublicityActivity_ViewBinding implements Unbinder {
  private PublicityActivity target;

  private View backIvView;

  @UiThread
  public PublicityActivity_ViewBinding(PublicityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicityActivity_ViewBinding(final PublicityActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // The back icon has no field on the activity, so backIvView is the only handle unbind has for
    // clearing its listener.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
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
    PublicityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
