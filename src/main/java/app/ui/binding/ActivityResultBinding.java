/*
 * Gives typed access to the twenty-four required child views of the activity_result layout plus
 * its LinearLayout root. Both inflate overloads build the view tree from that resource and
 * delegate to bind, which looks each child up by id in a fixed order and only then calls the
 * private constructor. Because bind is the sole path to an instance, every public field is final,
 * assigned once and holds a non-null view. If any id is absent, binding fails with a
 * NullPointerException whose message names the first missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.StreamEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the view it was given, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView creationResultTv;

  @NonNull
  public final ImageView dialogEquityClose;

  @NonNull
  public final TextView mAbbreviationTv;

  @NonNull
  public final TextView mAnswerTv;

  @NonNull
  public final LinearLayout mBottomLl;

  @NonNull
  public final TextView mContinueTv;

  /**
   * Typed as LinearLayout, like mShareTv, so it is a container of other views and offers no
   * TextView methods such as setText.
   */
  @NonNull
  public final LinearLayout mCopyTv;

  @NonNull
  public final LinearLayout mCreateLl;

  @NonNull
  public final TextView mExpandTv;

  @NonNull
  public final TextView mInputTv;

  @NonNull
  public final TextView mOriginalityTv;

  @NonNull
  public final LinearLayout mPicLl;

  @NonNull
  public final ImageView mQrIv;

  @NonNull
  public final TextView mQuestionTv;

  /**
   * Typed as StreamEditText; if the layout puts a view of another class under m_result_et, bind
   * fails here with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final StreamEditText mResultEt;

  @NonNull
  public final LinearLayout mSaveLl;

  @NonNull
  public final LinearLayout mShareLl;

  @NonNull
  public final LinearLayout mShareTv;

  @NonNull
  public final TextView mSize2Tv;

  @NonNull
  public final TextView mSizeTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView resultSizeTv;

  @NonNull
  public final LinearLayout sourceTextLl;

  /**
   * Called only from bind once all twenty-four lookups have returned non-null views. The parameter
   * order must match the call there, since many neighbours share a type and a swap would still
   * compile.
   */
  private ActivityResultBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView creationResultTv,
      @NonNull ImageView dialogEquityClose, @NonNull TextView mAbbreviationTv,
      @NonNull TextView mAnswerTv, @NonNull LinearLayout mBottomLl,
      @NonNull TextView mContinueTv, @NonNull LinearLayout mCopyTv,
      @NonNull LinearLayout mCreateLl, @NonNull TextView mExpandTv, @NonNull TextView mInputTv,
      @NonNull TextView mOriginalityTv, @NonNull LinearLayout mPicLl, @NonNull ImageView mQrIv,
      @NonNull TextView mQuestionTv, @NonNull StreamEditText mResultEt,
      @NonNull LinearLayout mSaveLl, @NonNull LinearLayout mShareLl, @NonNull LinearLayout mShareTv,
      @NonNull TextView mSize2Tv, @NonNull TextView mSizeTv,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView resultSizeTv,
      @NonNull LinearLayout sourceTextLl) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.creationResultTv = creationResultTv;
    this.dialogEquityClose = dialogEquityClose;
    this.mAbbreviationTv = mAbbreviationTv;
    this.mAnswerTv = mAnswerTv;
    this.mBottomLl = mBottomLl;
    this.mContinueTv = mContinueTv;
    this.mCopyTv = mCopyTv;
    this.mCreateLl = mCreateLl;
    this.mExpandTv = mExpandTv;
    this.mInputTv = mInputTv;
    this.mOriginalityTv = mOriginalityTv;
    this.mPicLl = mPicLl;
    this.mQrIv = mQrIv;
    this.mQuestionTv = mQuestionTv;
    this.mResultEt = mResultEt;
    this.mSaveLl = mSaveLl;
    this.mShareLl = mShareLl;
    this.mShareTv = mShareTv;
    this.mSize2Tv = mSize2Tv;
    this.mSizeTv = mSizeTv;
    this.nestedScrollview = nestedScrollview;
    this.resultSizeTv = resultSizeTv;
    this.sourceTextLl = sourceTextLl;
  }

  /**
   * Returns the same root that bind received, narrowed to LinearLayout by the covariant return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container's layout params are applied to the root and it is
   * left unattached.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root;
    // with true it would return the parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so with both m_qr_iv and
    // m_save_ll absent the error names m_qr_iv, which is checked first.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches the root's children rather than the root itself, and the
      // variable's declared type sets the generic type the result is cast to.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.creation_result_tv;
      TextView creationResultTv = ViewBindings.findChildViewById(rootView, id);
      if (creationResultTv == null) {
        break missingId;
      }

      id = R.id.dialog_equity_close;
      ImageView dialogEquityClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogEquityClose == null) {
        break missingId;
      }

      id = R.id.m_abbreviation_tv;
      TextView mAbbreviationTv = ViewBindings.findChildViewById(rootView, id);
      if (mAbbreviationTv == null) {
        break missingId;
      }

      id = R.id.m_answer_tv;
      TextView mAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (mAnswerTv == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout mBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (mBottomLl == null) {
        break missingId;
      }

      id = R.id.m_continue_tv;
      TextView mContinueTv = ViewBindings.findChildViewById(rootView, id);
      if (mContinueTv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      LinearLayout mCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (mCopyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout mCreateLl = ViewBindings.findChildViewById(rootView, id);
      if (mCreateLl == null) {
        break missingId;
      }

      id = R.id.m_expand_tv;
      TextView mExpandTv = ViewBindings.findChildViewById(rootView, id);
      if (mExpandTv == null) {
        break missingId;
      }

      id = R.id.m_input_tv;
      TextView mInputTv = ViewBindings.findChildViewById(rootView, id);
      if (mInputTv == null) {
        break missingId;
      }

      id = R.id.m_originality_tv;
      TextView mOriginalityTv = ViewBindings.findChildViewById(rootView, id);
      if (mOriginalityTv == null) {
        break missingId;
      }

      id = R.id.m_pic_ll;
      LinearLayout mPicLl = ViewBindings.findChildViewById(rootView, id);
      if (mPicLl == null) {
        break missingId;
      }

      id = R.id.m_qr_iv;
      ImageView mQrIv = ViewBindings.findChildViewById(rootView, id);
      if (mQrIv == null) {
        break missingId;
      }

      id = R.id.m_question_tv;
      TextView mQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (mQuestionTv == null) {
        break missingId;
      }

      id = R.id.m_result_et;
      StreamEditText mResultEt = ViewBindings.findChildViewById(rootView, id);
      if (mResultEt == null) {
        break missingId;
      }

      id = R.id.m_save_ll;
      LinearLayout mSaveLl = ViewBindings.findChildViewById(rootView, id);
      if (mSaveLl == null) {
        break missingId;
      }

      id = R.id.m_share_ll;
      LinearLayout mShareLl = ViewBindings.findChildViewById(rootView, id);
      if (mShareLl == null) {
        break missingId;
      }

      id = R.id.m_share_tv;
      LinearLayout mShareTv = ViewBindings.findChildViewById(rootView, id);
      if (mShareTv == null) {
        break missingId;
      }

      id = R.id.m_size2_tv;
      TextView mSize2Tv = ViewBindings.findChildViewById(rootView, id);
      if (mSize2Tv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.result_size_tv;
      TextView resultSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (resultSizeTv == null) {
        break missingId;
      }

      id = R.id.source_text_ll;
      LinearLayout sourceTextLl = ViewBindings.findChildViewById(rootView, id);
      if (sourceTextLl == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ActivityResultBinding((LinearLayout) rootView, animationView, creationResultTv,
          dialogEquityClose, mAbbreviationTv, mAnswerTv, mBottomLl, mContinueTv, mCopyTv,
          mCreateLl, mExpandTv, mInputTv, mOriginalityTv, mPicLl, mQrIv, mQuestionTv, mResultEt,
          mSaveLl, mShareLl, mShareTv, mSize2Tv, mSizeTv, nestedScrollview, resultSizeTv,
          sourceTextLl);
    }
    // Converts the numeric id kept from the failing step into its package:id/name form, for
    // example ending in id/source_text_ll, so the message names the layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
