/*
 * Connects a TextWordActivity to its layout by filling five view fields. Taps on list items go to
 * OnItemsClick with the tapped position. Both the next text and the back image send clicks to the
 * same onClick, which must tell them apart by the view it receives. Each view carrying a listener
 * is kept in a private field so unbind can detach that listener after nulling the activity's
 * fields.
 */
package com.mg.aibkzj.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class TextWordActivity_ViewBinding implements Unbinder {
  private TextWordActivity target;

  /**
   * This is kept only so unbind can remove the item listener; the activity's own list field is
   * nulled separately.
   */
  private View viewTxtLv;

  private View viewNextTv;

  private View viewBackIv;

  @UiThread
  public TextWordActivity_ViewBinding(TextWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextWordActivity_ViewBinding(final TextWordActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The untyped lookup is used here because the raw view is needed both for the cast field and
    // for attaching the item listener.
    view = Utils.findRequiredView(source, R.id.m_txt_lv, "field 'mTxtLv' and method 'OnItemsClick'");
    target.mTxtLv = Utils.castView(view, R.id.m_txt_lv, "field 'mTxtLv'", ListView.class);
    viewTxtLv = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, the row view and the row id are dropped.
        target.OnItemsClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next_tv, "field 'mNextTv' and method 'onClick'");
    target.mNextTv = Utils.castView(view, R.id.m_next_tv, "field 'mNextTv'", TextView.class);
    viewNextTv = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a fast double tap on next yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    // The back image gets no activity field and is tracked here only for its listener.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mTxtLv = null;
    target.mNextTv = null;
    target.mInputEt = null;

    ((AdapterView<?>) viewTxtLv).setOnItemClickListener(null);
    viewTxtLv = null;
    viewNextTv.setOnClickListener(null);
    viewNextTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
