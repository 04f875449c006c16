/*
 * Binds ResultActivity's twenty view fields (result editor, scroll view, animation, share and save
 * panels, size and text labels, QR image and more) and routes eight clickable views to
 * onViewClicked. The constructor fills the plain fields first, with rightTv both stored and
 * listened to. It then registers seven click-only views whose references live only in this
 * binding. unbind clears the target reference, nulls every field and detaches all eight listeners;
 * it must run at most once, and the constructor must run after the layout exists.
 */
package com.mg.aibkzj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mg.aibkzj.R;
import com.mg.aibkzj.widget.StreamEditText;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * Each of these eight fields holds a view with a listener. Apart from rightTvView, the activity
   * has no field for these views, so unbind depends on them to detach the listeners.
   */
  private View rightTvView;

  private View backIvView;

  private View copyTvView;

  private View shareTvView;

  private View abbreviationTvView;

  private View expandTvView;

  private View continueTvView;

  private View dialogEquityCloseView;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // This is a decor-view lookup; calling it before the content view is set makes the first
    // required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // rightTv is both an activity field and a click source, so one lookup feeds both the cast and
    // the listener. A wrong view type throws with the field named.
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
    target.mInputTv = Utils.findRequiredViewAsType(source, R.id.m_input_tv, "field 'mInputTv'", TextView.class);
    // StreamEditText, NestedScrollView and LottieAnimationView are checked by class, so a layout
    // that swaps any of them for another widget fails at bind time.
    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", StreamEditText.class);
    target.mPicLl = Utils.findRequiredViewAsType(source, R.id.m_pic_ll, "field 'mPicLl'", LinearLayout.class);
    target.mShareLl = Utils.findRequiredViewAsType(source, R.id.m_share_ll, "field 'mShareLl'", LinearLayout.class);
    target.mQuestionTv = Utils.findRequiredViewAsType(source, R.id.m_question_tv, "field 'mQuestionTv'", TextView.class);
    target.mSize2Tv = Utils.findRequiredViewAsType(source, R.id.m_size2_tv, "field 'mSize2Tv'", TextView.class);
    target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.m_answer_tv, "field 'mAnswerTv'", TextView.class);
    target.mQrIv = Utils.findRequiredViewAsType(source, R.id.m_qr_iv, "field 'mQrIv'", ImageView.class);
    // Not every id follows the m_ prefix (for example result_size_tv, nested_scrollview,
    // animation_view, source_text_ll and creation_result_tv). Renaming a field therefore never
    // changes which id is looked up.
    target.mResultSizeTv = Utils.findRequiredViewAsType(source, R.id.result_size_tv, "field 'mResultSizeTv'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mSaveLl = Utils.findRequiredViewAsType(source, R.id.m_save_ll, "field 'mSaveLl'", LinearLayout.class);
    target.mSourceTextLL = Utils.findRequiredViewAsType(source, R.id.source_text_ll, "field 'mSourceTextLL'", LinearLayout.class);
    target.mCreationResultTv = Utils.findRequiredViewAsType(source, R.id.creation_result_tv, "field 'mCreationResultTv'", TextView.class);
    target.mOriginalityTv = Utils.findRequiredViewAsType(source, R.id.m_originality_tv, "field 'mOriginalityTv'", TextView.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    // From here on the views are click-only. The same local is reused, so each reference is saved
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    // All eight listeners call the same onViewClicked, so the activity must branch on the clicked
    // view. The debouncing base drops a click that arrives before the re-enable posted by the
    // previous click.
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
    view = Utils.findRequiredView(source, R.id.m_share_tv, "method 'onViewClicked'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_abbreviation_tv, "method 'onViewClicked'");
    abbreviationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_expand_tv, "method 'onViewClicked'");
    expandTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_continue_tv, "method 'onViewClicked'");
    continueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the others, this close control must be present in the activity's view tree at bind
    // time, or the constructor throws.
    view = Utils.findRequiredView(source, R.id.dialog_equity_close, "method 'onViewClicked'");
    dialogEquityCloseView = view;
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
    ResultActivity target = this.target;
    // This throws on a repeat call: this.target is set to null right after, so a second call finds
    // nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer references views after unbind; reading them
    // afterwards gives null.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.rightTv = null;
    target.mSizeTv = null;
    target.mInputTv = null;
    target.mResultEt = null;
    target.mPicLl = null;
    target.mShareLl = null;
    target.mQuestionTv = null;
    target.mSize2Tv = null;
    target.mAnswerTv = null;
    target.mQrIv = null;
    target.mResultSizeTv = null;
    target.mNestedScrollView = null;
    target.mLottieAnimationView = null;
    target.mSaveLl = null;
    target.mSourceTextLL = null;
    target.mCreationResultTv = null;
    target.mOriginalityTv = null;
    target.mBottomLl = null;

    // Listeners are cleared in the order they were registered, and each reference is then dropped
    // so the binding holds no views.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    abbreviationTvView.setOnClickListener(null);
    abbreviationTvView = null;
    expandTvView.setOnClickListener(null);
    expandTvView = null;
    continueTvView.setOnClickListener(null);
    continueTvView = null;
    dialogEquityCloseView.setOnClickListener(null);
    dialogEquityCloseView = null;
  }
}
