/*
 * Assigns the draw screen's root layout to the activity's mRootLl and clears it again on unbind;
 * no clicks are wired.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class AIDrawActivity_ViewBinding implements Unbinder {
  private AIDrawActivity target;

  /**
   * Searches the window's decor view, which needs the content view set already, or the required
   * lookup throws.
   */
  @UiThread
  public AIDrawActivity_ViewBinding(AIDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawActivity_ViewBinding(AIDrawActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
  }
}
