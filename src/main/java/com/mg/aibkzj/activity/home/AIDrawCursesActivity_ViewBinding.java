/*
 * Binds the curses screen's root layout, two recycler views, a title and a save button to the
 * activity, and forwards clicks on the save button and back icon to onViewClicked. unbind clears
 * those five fields and both listeners, and throws if the binding was already released.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.baseutils.widget.GradientView;

public class AIDrawCursesActivity_ViewBinding implements Unbinder {
  private AIDrawCursesActivity target;

  /**
   * Kept only so unbind can detach the save button's listener; the activity's own mSaveTv is
   * cleared separately.
   */
  private View saveView;

  private View backIvView;

  /**
   * Uses the window's decor view, so the content view must be set before construction, or the
   * lookups throw.
   */
  @UiThread
  public AIDrawCursesActivity_ViewBinding(AIDrawCursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawCursesActivity_ViewBinding(final AIDrawCursesActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'mLeftRv'", RecyclerView.class);
    target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'mRightRv'", RecyclerView.class);
    target.mRvTitleTv = Utils.findRequiredViewAsType(source, R.id.rv_title_tv, "field 'mRvTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onViewClicked'");
    // The save id must resolve to a GradientView or a subclass; any other view type makes the cast
    // throw IllegalStateException naming mSaveTv.
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", GradientView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Nulling target first means a second unbind finds null and throws rather than repeating the
    // cleanup.
    AIDrawCursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mLeftRv = null;
    target.mRightRv = null;
    target.mRvTitleTv = null;
    target.mSaveTv = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
