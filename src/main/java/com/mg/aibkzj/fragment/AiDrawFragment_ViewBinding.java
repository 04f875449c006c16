/*
 * Connects an AiDrawFragment to its views. The constructor looks up each required view in the
 * source hierarchy and stores it, already typed, in the fragment's fields. It also gives three
 * views (curses, submit, clear) debounced click listeners, and all three pass their clicks to the
 * fragment's one onViewClicked handler. Those three views are also kept in private fields so that
 * unbind can detach their listeners. unbind nulls the fragment's view fields and listeners and may
 * run only once per binding.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.baseutils.widget.GradientView;

public class AiDrawFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields get filled; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AiDrawFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewCursesGv;

  private View viewSubmitGv;

  private View viewClearTv;

  @UiThread
  public AiDrawFragment_ViewBinding(final AiDrawFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class. A layout change that drops or retypes one of these views fails here at bind time
    // instead of leaving a null field.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
    target.mStyleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
    target.mPictureScaleRv = Utils.findRequiredViewAsType(source, R.id.picture_scale_rv, "field 'mPictureScaleRv'", RecyclerView.class);
    target.mDescribeLl = Utils.findRequiredViewAsType(source, R.id.describe_ll, "field 'mDescribeLl'", LinearLayout.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mAisleTv = Utils.findRequiredViewAsType(source, R.id.aisle_tv, "field 'mAisleTv'", TextView.class);
    target.mAisleTv2 = Utils.findRequiredViewAsType(source, R.id.aisle_tv2, "field 'mAisleTv2'", TextView.class);
    // This view is both stored in mCursesGv and given a listener, so it is fetched as a plain View
    // and cast separately. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.curses_gv, "field 'mCursesGv' and method 'onViewClicked'");
    target.mCursesGv = Utils.castView(view, R.id.curses_gv, "field 'mCursesGv'", GradientView.class);
    viewCursesGv = view;
    // DebouncingOnClickListener ignores clicks that come right after a handled one, so quick
    // repeated taps reach onViewClicked once. The handler must tell the three views apart by the
    // View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view has no fragment field and is looked up only to receive the listener.
    view = Utils.findRequiredView(source, R.id.submit_gv, "method 'onViewClicked'");
    viewSubmitGv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onViewClicked'");
    viewClearTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiDrawFragment target = this.target;
    // A null target means unbind already ran, so a second call is an error rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mInputEt = null;
    target.mExampleRv = null;
    target.mStyleRv = null;
    target.mPictureScaleRv = null;
    target.mDescribeLl = null;
    target.mNumberTv = null;
    target.mAisleTv = null;
    target.mAisleTv2 = null;
    target.mCursesGv = null;

    // Removing the listeners drops their hold on the fragment, which each anonymous listener
    // captures.
    viewCursesGv.setOnClickListener(null);
    viewCursesGv = null;
    viewSubmitGv.setOnClickListener(null);
    viewSubmitGv = null;
    viewClearTv.setOnClickListener(null);
    viewClearTv = null;
  }
}
