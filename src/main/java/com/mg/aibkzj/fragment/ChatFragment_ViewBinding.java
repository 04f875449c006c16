/*
 * Fills five view fields of ChatFragment from the given source view: the chat RecyclerView, the
 * scroll container and three text views. It attaches no listeners, so the stop and reset views get
 * clicks only if the fragment sets listeners itself. unbind nulls those fields and drops the
 * fragment reference.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class, so the
    // source view must hold all five views.
    target.aiChatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'aiChatList'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mFreeTimesTv = Utils.findRequiredViewAsType(source, R.id.free_times_tv, "field 'mFreeTimesTv'", TextView.class);
    target.mStopTv = Utils.findRequiredViewAsType(source, R.id.stop_tv, "field 'mStopTv'", TextView.class);
    target.mResetTv = Utils.findRequiredViewAsType(source, R.id.reset_tv, "field 'mResetTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A null target means unbind already ran, so calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, these fields are null, so fragment code that reads them after unbind needs a
    // null check.
    target.aiChatList = null;
    target.mNestedScrollView = null;
    target.mFreeTimesTv = null;
    target.mStopTv = null;
    target.mResetTv = null;
  }
}
