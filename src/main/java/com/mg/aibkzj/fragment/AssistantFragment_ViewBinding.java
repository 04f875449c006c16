/*
 * Stores AssistantFragment's two views, the root ViewGroup and the list RecyclerView, in the
 * fragment's fields. No listeners are attached, so unbind only nulls those fields and drops the
 * fragment reference, and it throws if called twice.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class AssistantFragment_ViewBinding implements Unbinder {
  private AssistantFragment target;

  @UiThread
  public AssistantFragment_ViewBinding(AssistantFragment target, View source) {
    this.target = target;

    // Binding fails at once if either id is absent from source or names a view of another type.
    target.mAssistantRoot = Utils.findRequiredViewAsType(source, R.id.assistant_root, "field 'mAssistantRoot'", ViewGroup.class);
    target.assistantList = Utils.findRequiredViewAsType(source, R.id.assistant_list, "field 'assistantList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssistantRoot = null;
    target.assistantList = null;
  }
}
