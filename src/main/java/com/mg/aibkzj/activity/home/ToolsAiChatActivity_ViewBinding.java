/*
 * Binds ToolsAiChatActivity's root layout, title and right view by id into the activity's fields,
 * and sends clicks on the back view to onViewClicked. unbind, which may run only once, nulls those
 * fields and detaches the back listener.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class ToolsAiChatActivity_ViewBinding implements Unbinder {
  private ToolsAiChatActivity target;

  private View backView;

  @UiThread
  public ToolsAiChatActivity_ViewBinding(ToolsAiChatActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsAiChatActivity_ViewBinding(final ToolsAiChatActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The right view is bound only as a field, so no click on it reaches onViewClicked from this
    // class.
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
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
    ToolsAiChatActivity target = this.target;
    // Throws on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;

    // Detaching the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
