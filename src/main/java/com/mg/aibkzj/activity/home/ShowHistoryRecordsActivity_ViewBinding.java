/*
 * Binds ShowHistoryRecordsActivity's root layout, text, title and history button by id into the
 * activity's fields, and sends clicks on the button and the back view to onViewClicked. unbind
 * must run only once. It nulls those fields and detaches both listeners.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class ShowHistoryRecordsActivity_ViewBinding implements Unbinder {
  private ShowHistoryRecordsActivity target;

  private View historyBtnView;

  private View backView;

  @UiThread
  public ShowHistoryRecordsActivity_ViewBinding(ShowHistoryRecordsActivity target) {
    // Looks up views under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowHistoryRecordsActivity_ViewBinding(final ShowHistoryRecordsActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws with its quoted description if the id is missing or the view has
    // the wrong class.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.showHistoryRecordsText = Utils.findRequiredViewAsType(source, R.id.show_history_records_text, "field 'showHistoryRecordsText'", TextView.class);
    View view;
    // The button is both stored on the activity and given a listener, so it is found once and
    // cast, and that one instance is used for both.
    view = Utils.findRequiredView(source, R.id.show_history_records_btn, "field 'showHistoryRecordsBtn' and method 'onViewClicked'");
    target.showHistoryRecordsBtn = Utils.castView(view, R.id.show_history_records_btn, "field 'showHistoryRecordsBtn'", Button.class);
    historyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitle'", TextView.class);
    // The back view is click-only: the activity has no field for it, and this class keeps it just
    // for unbind.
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
    ShowHistoryRecordsActivity target = this.target;
    // Throws on a repeated unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.showHistoryRecordsText = null;
    target.showHistoryRecordsBtn = null;
    target.mTitle = null;

    // Detaching the listeners removes the references they hold to the activity.
    historyBtnView.setOnClickListener(null);
    historyBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
