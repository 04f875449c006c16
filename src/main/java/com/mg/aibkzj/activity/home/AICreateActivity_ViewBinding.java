/*
 * Connects the create screen's views to the activity: eleven views are assigned to activity fields
 * and six views forward clicks to onViewClicked. Two of the clickable views, the right text and
 * the model panel, are also activity fields; the other four exist here only as cached references.
 * The constructor fills fields and attaches listeners in one pass. unbind undoes both and throws
 * if called a second time.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.aibkzj.widget.ChineseNumberEditText;

public class AICreateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private AICreateActivity target;

  private View rightTvView;

  private View modelClView;

  private View backIvView;

  private View deleteLlView;

  private View createTvView;

  private View ocrLlView;

  /**
   * Searches from the window's decor view, which must already contain the content layout, or the
   * required lookups throw.
   */
  @UiThread
  public AICreateActivity_ViewBinding(AICreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id here must exist in the inflated layout with a matching view class. The ids use mixed
   * prefixes (m_, model_, tip_, ll_ai_create_, plain scrollview), so a layout rename must be
   * matched here exactly.
   */
  @UiThread
  public AICreateActivity_ViewBinding(final AICreateActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // rightTv and mModelCl each reuse the one found view for both the activity field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.m_right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.mModelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'mModelTv'", TextView.class);
    target.mTipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'mTipIv'", ImageView.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.m_example_rv, "field 'mExampleRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.model_cl, "field 'mModelCl' and method 'onViewClicked'");
    target.mModelCl = Utils.castView(view, R.id.model_cl, "field 'mModelCl'", ConstraintLayout.class);
    modelClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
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
    // The OCR row is clickable only; no activity field refers to it, so ocrLlView is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_ai_create_ocr, "method 'onViewClicked'");
    ocrLlView = view;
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
    // Taking and nulling target first makes a second unbind throw instead of repeating the
    // cleanup.
    AICreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.rightTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.scrollview = null;
    target.mModelTv = null;
    target.mTipIv = null;
    target.mExampleRv = null;
    target.mModelCl = null;
    target.mTipTv = null;

    // Each anonymous listener captures the activity, so detaching all six listeners is what stops
    // these views from keeping it reachable.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    modelClView.setOnClickListener(null);
    modelClView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    deleteLlView.setOnClickListener(null);
    deleteLlView = null;
    createTvView.setOnClickListener(null);
    createTvView = null;
    ocrLlView.setOnClickListener(null);
    ocrLlView = null;
  }
}
