/*
 * Binds ShareDialog's WeChat, poster and link rows to both fields and click handling, and binds
 * the close icon to click handling only. The one-argument constructor searches the window's decor
 * view. For each row the view is found once, cast into its field, stored and given a debouncing
 * listener that calls onViewClicked. unbind clears the target, nulls the three fields, then
 * detaches all four listeners. A repeated unbind throws.
 */
package com.mg.aibkzj.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View wxView;

  private View posterView;

  private View linkView;

  private View closeView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // The same view serves the field and the click binding, so it is looked up only once.
    view = Utils.findRequiredView(source, R.id.m_wx_ll, "field 'mWxLl' and method 'onViewClicked'");
    // castView throws if the view found is not a LinearLayout. The message names the field that
    // failed.
    target.mWxLl = Utils.castView(view, R.id.m_wx_ll, "field 'mWxLl'", LinearLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_poster_ll, "field 'mPosterLl' and method 'onViewClicked'");
    target.mPosterLl = Utils.castView(view, R.id.m_poster_ll, "field 'mPosterLl'", LinearLayout.class);
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_link_ll, "field 'mLinkLl' and method 'onViewClicked'");
    target.mLinkLl = Utils.castView(view, R.id.m_link_ll, "field 'mLinkLl'", LinearLayout.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has no field in ShareDialog, so it is only stored here for later detaching.
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    closeView = view;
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
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed. After unbind, ShareDialog code using them
    // would get null.
    target.mWxLl = null;
    target.mPosterLl = null;
    target.mLinkLl = null;

    wxView.setOnClickListener(null);
    wxView = null;
    posterView.setOnClickListener(null);
    posterView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
