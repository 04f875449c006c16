/*
 * Binds SaveDialog's title input field and connects its confirm and cancel rows to onViewClicked.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * fills mInputEt, stores each clickable view and attaches debouncing listeners. unbind clears the
 * target, then the field, then the listeners, and it throws if called a second time.
 */
package com.mg.aibkzj.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;

public class SaveDialog_ViewBinding implements Unbinder {
  private SaveDialog target;

  private View sureView;

  private View cancelView;

  @UiThread
  public SaveDialog_ViewBinding(SaveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveDialog_ViewBinding(final SaveDialog target, View source) {
    this.target = target;

    View view;
    // This fails if the id is missing or if the view found is not an EditText.
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_sure_ll, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_cancle_ll, "method 'onViewClicked'");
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
    SaveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any code in SaveDialog that reads mInputEt would get null.
    target.mInputEt = null;

    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
