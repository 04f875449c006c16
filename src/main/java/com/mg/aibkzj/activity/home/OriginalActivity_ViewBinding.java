/*
 * Looks up the views of OriginalActivity's layout by resource id, stores them in the activity's
 * fields, and sends clicks from eleven views to the activity's single onViewClicked method. The
 * constructor does every lookup and attaches every listener. unbind reverses this by nulling the
 * activity's fields and detaching each listener. The layout must be in place before construction.
 * unbind may run only once, because the first call clears the target.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.aibkzj.widget.ChineseNumberEditText;

public class OriginalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private OriginalActivity target;

  /**
   * Each View field below keeps a clickable view so unbind can remove its listener. Views bound
   * only for a click, such as back or delete, get no activity field, so this is the only reference
   * to them.
   */
  private View rightView;

  private View hignOriginalView;

  private View modelView;

  private View aiCreateOcrView;

  private View backView;

  private View deleteView;

  private View checkView;

  private View aiOriginalView;

  private View copyView;

  private View saveView;

  private View exportView;

  @UiThread
  public OriginalActivity_ViewBinding(OriginalActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalActivity_ViewBinding(final OriginalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description when the id is missing or the view
    // is not of the given class. A layout change therefore fails here instead of leaving a null
    // field that breaks later.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    // Reused holder for views that need both a field and a listener: each is found untyped, cast
    // for the field, and the same instance then gets the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.m_right_tv, "field 'rightTv'", TextView.class);
    rightView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // is released on the main thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the activity must tell
        // the clicks apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.originalExtraFunction = Utils.findRequiredViewAsType(source, R.id.original_extra_function, "field 'originalExtraFunction'", RecyclerView.class);
    target.rewriteIntensitySeekBar = Utils.findRequiredViewAsType(source, R.id.rewrite_intensity_seek_bar, "field 'rewriteIntensitySeekBar'", AppCompatSeekBar.class);
    target.showRewriteIntensity = Utils.findRequiredViewAsType(source, R.id.show_rewrite_intensity, "field 'showRewriteIntensity'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mOriginalityTv = Utils.findRequiredViewAsType(source, R.id.m_originality_tv, "field 'mOriginalityTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", TextView.class);
    target.mCompareTv = Utils.findRequiredViewAsType(source, R.id.m_compare_tv, "field 'mCompareTv'", TextView.class);
    // Same found-then-cast pattern as the right view: the frame layout is stored on the activity
    // and also clickable.
    view = Utils.findRequiredView(source, R.id.m_hign_original_ll, "field 'mHignOriginalLl' and method 'onViewClicked'");
    target.mHignOriginalLl = Utils.castView(view, R.id.m_hign_original_ll, "field 'mHignOriginalLl'", FrameLayout.class);
    hignOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mResultSizeTv = Utils.findRequiredViewAsType(source, R.id.result_size_tv, "field 'mResultSizeTv'", TextView.class);
    target.mModelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'mModelTv'", TextView.class);
    target.mTipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'mTipIv'", ImageView.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.m_example_rv, "field 'mExampleRv'", RecyclerView.class);
    // The model ConstraintLayout is a clickable container, so taps on its children that don't
    // consume them also arrive here as clicks on the container.
    view = Utils.findRequiredView(source, R.id.model_cl, "field 'mModelCl' and method 'onViewClicked'");
    target.mModelCl = Utils.castView(view, R.id.model_cl, "field 'mModelCl'", ConstraintLayout.class);
    modelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the bindings are click-only: the activity never stores these views, and only
    // this class holds them, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_ai_create_ocr, "method 'onViewClicked'");
    aiCreateOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_check_tv, "method 'onViewClicked'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ai_original_tv, "method 'onViewClicked'");
    aiOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save_tv, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_export_tv, "method 'onViewClicked'");
    exportView = view;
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
    OriginalActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Drops the activity's references to the views; any later use of these fields by the activity
    // fails with a NullPointerException.
    target.mRootLl = null;
    target.rightTv = null;
    target.originalExtraFunction = null;
    target.rewriteIntensitySeekBar = null;
    target.showRewriteIntensity = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mBottomLl = null;
    target.mOriginalityTv = null;
    target.mResultTv = null;
    target.mCompareTv = null;
    target.mHignOriginalLl = null;
    target.mResultSizeTv = null;
    target.mModelTv = null;
    target.mTipIv = null;
    target.mExampleRv = null;
    target.mModelCl = null;

    // Removing each listener cuts the path from the view back to the activity, because every
    // anonymous listener captured target.
    rightView.setOnClickListener(null);
    rightView = null;
    hignOriginalView.setOnClickListener(null);
    hignOriginalView = null;
    modelView.setOnClickListener(null);
    modelView = null;
    aiCreateOcrView.setOnClickListener(null);
    aiCreateOcrView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    aiOriginalView.setOnClickListener(null);
    aiOriginalView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    exportView.setOnClickListener(null);
    exportView = null;
  }
}
