/*
 * Looks up the chat screen's views by id, stores eleven of them in the activity's fields, and
 * sends clicks from ten views to the activity's single onViewClicked handler. The constructor does
 * all lookups and listener wiring in one pass, and unbind reverses it by clearing the activity's
 * view fields and detaching each listener. Each clickable view is also kept in a private field so
 * unbind can detach its listener, including the six views the activity holds no field for. unbind
 * may run only once per binding; a second call throws.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.baseutils.widget.ListViewForScrollView;

public class AIChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value here marks the binding
   * as already released.
   */
  private AIChatActivity target;

  /**
   * Click-target references are kept only so unbind can remove their listeners, and are nulled
   * there afterwards.
   */
  private View rightIvView;

  private View rightTvView;

  private View choiceLlView;

  private View deleteTvView;

  private View backIvView;

  private View firstQuestionLlView;

  private View secondQuestionLlView;

  private View thirdQuestionLlView;

  private View fourthQuestionLlView;

  private View sendIvView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail and throw.
   */
  @UiThread
  public AIChatActivity_ViewBinding(AIChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent from source or the view
   * is not of the requested class, and the quoted description names the field or method in that
   * message. Lookups run in order, so a failure leaves the earlier activity fields already
   * assigned.
   */
  @UiThread
  public AIChatActivity_ViewBinding(final AIChatActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // A view that is both stored and clickable is found once and then cast for the field, so the
    // field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.m_right_iv, "field 'mRightIv' and method 'onViewClicked'");
    target.mRightIv = Utils.castView(view, R.id.m_right_iv, "field 'mRightIv'", ImageView.class);
    rightIvView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicking after the previous one. That check is shared by every such listener, so a fast tap
    // on a second view right after the first is ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChatLv = Utils.findRequiredViewAsType(source, R.id.m_chat_lv, "field 'mChatLv'", ListViewForScrollView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mSendLl = Utils.findRequiredViewAsType(source, R.id.m_send_ll, "field 'mSendLl'", LinearLayout.class);
    target.mSeleteLl = Utils.findRequiredViewAsType(source, R.id.m_selete_ll, "field 'mSeleteLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_choice_ll, "field 'mChoiceLl' and method 'onViewClicked'");
    target.mChoiceLl = Utils.castView(view, R.id.m_choice_ll, "field 'mChoiceLl'", LinearLayout.class);
    choiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChoiceIv = Utils.findRequiredViewAsType(source, R.id.m_choice_iv, "field 'mChoiceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_delete_tv, "field 'mDeleteTv' and method 'onViewClicked'");
    target.mDeleteTv = Utils.castView(view, R.id.m_delete_tv, "field 'mDeleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are wired for clicks only: the activity has no field for them, so
    // these cached references are the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_first_question_ll, "method 'onViewClicked'");
    firstQuestionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_second_question_ll, "method 'onViewClicked'");
    secondQuestionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_third_question_ll, "method 'onViewClicked'");
    thirdQuestionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_fourth_question_ll, "method 'onViewClicked'");
    fourthQuestionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_send_iv, "method 'onViewClicked'");
    sendIvView = view;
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
    // Reading and nulling target before any cleanup makes a repeated unbind fail fast instead of
    // clearing fields twice.
    AIChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null instead of views of a released
    // layout.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.mChatLv = null;
    target.mInputEt = null;
    target.mSendLl = null;
    target.mSeleteLl = null;
    target.mChoiceLl = null;
    target.mChoiceIv = null;
    target.mDeleteTv = null;

    // Removing each listener drops the anonymous listener, which captures the activity, so these
    // views no longer keep the activity reachable.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    choiceLlView.setOnClickListener(null);
    choiceLlView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    firstQuestionLlView.setOnClickListener(null);
    firstQuestionLlView = null;
    secondQuestionLlView.setOnClickListener(null);
    secondQuestionLlView = null;
    thirdQuestionLlView.setOnClickListener(null);
    thirdQuestionLlView = null;
    fourthQuestionLlView.setOnClickListener(null);
    fourthQuestionLlView = null;
    sendIvView.setOnClickListener(null);
    sendIvView = null;
  }
}
