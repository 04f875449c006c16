/*
 * Finds the continuation screen's views by id, assigns seven of them to the activity's fields, and
 * sends clicks from four other views to the activity's onViewClicked. None of the clickable views
 * is stored on the activity, so each is cached here for unbind to detach. unbind clears the fields
 * and listeners and can run only once.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.ChineseNumberEditText;

public class AIContinueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on the null value to reject a second
   * call.
   */
  private AIContinueActivity target;

  private View backIvView;

  private View deleteLlView;

  private View createTvView;

  private View copyTvView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first, or the
   * lookups throw.
   */
  @UiThread
  public AIContinueActivity_ViewBinding(AIContinueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIContinueActivity_ViewBinding(final AIContinueActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    // The found view is checked against ChineseNumberEditText, so the layout must declare that
    // class or a subclass at this id; a plain EditText there makes the lookup throw.
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", TextView.class);
    target.mSizeEt = Utils.findRequiredViewAsType(source, R.id.m_size_et, "field 'mSizeEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    // Clicks from all four views reach the same onViewClicked, with the tapped view as the
    // argument. The debouncing listener drops clicks that come before the main thread re-enables
    // clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    deleteLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyTvView = view;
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
    // Target is taken and cleared before any other step, so a second call throws
    // IllegalStateException.
    AIContinueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;
    target.mSizeEt = null;

    // Removing the listeners releases the activity from these views, since each anonymous listener
    // holds a reference to it.
    backIvView.setOnClickListener(null);
    backIvView = null;
    deleteLlView.setOnClickListener(null);
    deleteLlView = null;
    createTvView.setOnClickListener(null);
    createTvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
  }
}
