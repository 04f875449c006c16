/*
 * Binds a CreateActivity to its layout by assigning the root layout, the title text and an
 * X5WebView to fields, and routes the back image's clicks to onViewClicked. A missing or mistyped
 * id throws during construction. Because the target is nulled on the first unbind, a second call
 * throws.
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
import com.mg.aibkzj.widget.X5WebView;

public class CreateActivity_ViewBinding implements Unbinder {
  private CreateActivity target;

  private View viewBackIv;

  @UiThread
  public CreateActivity_ViewBinding(CreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateActivity_ViewBinding(final CreateActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", X5WebView.class);
    // The back image has no field on the activity; only its listener is bound, and the view is
    // kept here so unbind can clear it.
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
    CreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.webview = null;

    // Nulling the activity's fields does not release the anonymous listener's hold on target;
    // clearing the listener does.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
