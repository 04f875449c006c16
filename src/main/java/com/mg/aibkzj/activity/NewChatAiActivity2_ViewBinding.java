/*
 * Attaches NewChatAiActivity2's root layout, model label and model row to its fields, and sends
 * clicks on the model row and the back icon to onViewClicked; unbind reverses this. Both clickable
 * views are held here so their listeners can be removed. unbind throws if it is called a second
 * time.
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

public class NewChatAiActivity2_ViewBinding implements Unbinder {
  private NewChatAiActivity2 target;

  private View modelLlView;

  private View backIvView;

  @UiThread
  public NewChatAiActivity2_ViewBinding(NewChatAiActivity2 target) {
    // The search starts from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewChatAiActivity2_ViewBinding(final NewChatAiActivity2 target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mModelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'mModelTv'", TextView.class);
    View view;
    // A missing model_ll, or one that is not a LinearLayout, throws with a message naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.model_ll, "field 'mModelLl' and method 'onViewClicked'");
    target.mModelLl = Utils.castView(view, R.id.model_ll, "field 'mModelLl'", LinearLayout.class);
    modelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no activity field, so backIvView in this binding is the only reference
    // unbind can use.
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
    NewChatAiActivity2 target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mModelTv = null;
    target.mModelLl = null;

    modelLlView.setOnClickListener(null);
    modelLlView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
