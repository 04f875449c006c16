/*
 * Binds the contact screen. The root, title and phone text views become activity fields, and only
 * the back view is clickable, routed through a debounced listener to onViewClicked. unbind may run
 * only once; it nulls the three fields and removes that listener.
 */
package com.mg.aibkzj.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View viewBackIv;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Searches the whole window through the decor view; the content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException that names the quoted field.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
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
    ContactActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.tvPhone = null;

    // Removing the listener releases the anonymous class that captures the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
