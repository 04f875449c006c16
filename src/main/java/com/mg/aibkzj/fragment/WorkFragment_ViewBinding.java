/*
 * Connects WorkFragment's fields and its item-click handler to views in the inflated layout, and
 * undoes this in unbind. The constructor throws if a required view id is missing or has the wrong
 * type. unbind may run only once.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View listView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_work_lv, "field 'mWorkLv' and method 'OnItemClick'");
    target.mWorkLv = Utils.castView(view, R.id.m_work_lv, "field 'mWorkLv'", ListView.class);
    // Kept so that unbind can detach the listener after the target's field is cleared.
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, view and id are dropped.
        target.OnItemClick(position);
      }
    });
    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.m_empty_iv, "field 'mEmptyIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkLv = null;
    target.mEmptyIv = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
