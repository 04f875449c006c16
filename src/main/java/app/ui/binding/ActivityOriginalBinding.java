/*
 * Holds typed references to the views of the activity_original layout so callers can reach them
 * without repeated id lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required child by id and calls the private constructor, which stores them in
 * final fields, only when all 23 are found. A missing child stops binding with a
 * NullPointerException naming the first absent id, so a fully built instance never holds a null
 * view. The root LinearLayout is kept privately and returned through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aibkzj.widget.ChineseNumberEditText;
import com.mg.aiassistant.R;

/**
 * Implements the AndroidX ViewBinding contract, whose getRoot must return the top view of the
 * inflated layout.
 */
public final class ActivityOriginalBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Top-level view of the layout; bind casts it to LinearLayout, so the layout's root element must
   * be one or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llAiCreateOcr;

  @NonNull
  public final TextView mAiOriginalTv;

  @NonNull
  public final LinearLayout mBottomLl;

  @NonNull
  public final TextView mCheckTv;

  @NonNull
  public final TextView mCompareTv;

  @NonNull
  public final TextView mCopyTv;

  @NonNull
  public final LinearLayout mDeleteLl;

  @NonNull
  public final RecyclerView mExampleRv;

  @NonNull
  public final TextView mExportTv;

  @NonNull
  public final FrameLayout mHignOriginalLl;

  @NonNull
  public final TextView mHignOriginalTv;

  /**
   * The view with id m_input_et must be a ChineseNumberEditText or a subclass; otherwise assigning
   * the generic lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText mInputEt;

  @NonNull
  public final TextView mOriginalityTv;

  @NonNull
  public final TextView mResultTv;

  @NonNull
  public final TextView mSaveTv;

  @NonNull
  public final TextView mSizeTv;

  @NonNull
  public final ConstraintLayout modelCl;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final RecyclerView originalExtraFunction;

  @NonNull
  public final TextView resultSizeTv;

  @NonNull
  public final AppCompatSeekBar rewriteIntensitySeekBar;

  @NonNull
  public final TextView showRewriteIntensity;

  @NonNull
  public final ImageView tipIv;

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false so the root receives layout params
   * generated by that parent, then attaches manually only when asked; attachToParent true
   * therefore needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the new root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order, inside a labeled block that
   * any failed lookup breaks out of; rootView must be the top of an activity_original tree.
   */
  @NonNull
  public static ActivityOriginalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Each step assigns id before its lookup; this ordering is what lets the error path report
      // exactly which view was absent.
      id = R.id.ll_ai_create_ocr;
      // ViewBindings.findChildViewById searches the views below rootView and returns null, rather
      // than throwing, when none has the id.
      LinearLayout llAiCreateOcr = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAiCreateOcr == null) {
        break missingId;
      }

      id = R.id.m_ai_original_tv;
      TextView mAiOriginalTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mAiOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout mBottomLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mBottomLl == null) {
        break missingId;
      }

      id = R.id.m_check_tv;
      TextView mCheckTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCheckTv == null) {
        break missingId;
      }

      id = R.id.m_compare_tv;
      TextView mCompareTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCompareTv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView mCopyTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCopyTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView mExampleRv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mExampleRv == null) {
        break missingId;
      }

      id = R.id.m_export_tv;
      TextView mExportTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mExportTv == null) {
        break missingId;
      }

      id = R.id.m_hign_original_ll;
      FrameLayout mHignOriginalLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mHignOriginalLl == null) {
        break missingId;
      }

      id = R.id.m_hign_original_tv;
      TextView mHignOriginalTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mHignOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_originality_tv;
      TextView mOriginalityTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mOriginalityTv == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      TextView mResultTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mResultTv == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      TextView mSaveTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mSaveTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.model_cl;
      ConstraintLayout modelCl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelCl == null) {
        break missingId;
      }

      id = R.id.model_tv;
      TextView modelTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.original_extra_function;
      RecyclerView originalExtraFunction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (originalExtraFunction == null) {
        break missingId;
      }

      id = R.id.result_size_tv;
      TextView resultSizeTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resultSizeTv == null) {
        break missingId;
      }

      id = R.id.rewrite_intensity_seek_bar;
      AppCompatSeekBar rewriteIntensitySeekBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rewriteIntensitySeekBar == null) {
        break missingId;
      }

      id = R.id.show_rewrite_intensity;
      TextView showRewriteIntensity = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (showRewriteIntensity == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the argument order must match the
      // constructor's parameter order, since many neighbouring parameters share the TextView type
      // and a swap would still compile.
      return new ActivityOriginalBinding((LinearLayout) rootView, llAiCreateOcr, mAiOriginalTv,
          mBottomLl, mCheckTv, mCompareTv, mCopyTv, mDeleteLl, mExampleRv, mExportTv,
          mHignOriginalLl, mHignOriginalTv, mInputEt, mOriginalityTv, mResultTv, mSaveTv, mSizeTv,
          modelCl, modelTv, originalExtraFunction, resultSizeTv, rewriteIntensitySeekBar,
          showRewriteIntensity, tipIv);
    }
    // Example: if model_tv is absent, every lookup through model_cl succeeds, the break leaves id
    // equal to R.id.model_tv, and getResourceName turns it into the full package:id/name string
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups after it are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private so that instances come only from bind, which has already verified that every argument
   * is non-null.
   */
  private ActivityOriginalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAiCreateOcr, @NonNull TextView mAiOriginalTv,
      @NonNull LinearLayout mBottomLl, @NonNull TextView mCheckTv, @NonNull TextView mCompareTv,
      @NonNull TextView mCopyTv, @NonNull LinearLayout mDeleteLl, @NonNull RecyclerView mExampleRv,
      @NonNull TextView mExportTv, @NonNull FrameLayout mHignOriginalLl,
      @NonNull TextView mHignOriginalTv, @NonNull ChineseNumberEditText mInputEt,
      @NonNull TextView mOriginalityTv, @NonNull TextView mResultTv, @NonNull TextView mSaveTv,
      @NonNull TextView mSizeTv, @NonNull ConstraintLayout modelCl, @NonNull TextView modelTv,
      @NonNull RecyclerView originalExtraFunction, @NonNull TextView resultSizeTv,
      @NonNull AppCompatSeekBar rewriteIntensitySeekBar, @NonNull TextView showRewriteIntensity,
      @NonNull ImageView tipIv) {
    this.root = rootView;
    this.llAiCreateOcr = llAiCreateOcr;
    this.mAiOriginalTv = mAiOriginalTv;
    this.mBottomLl = mBottomLl;
    this.mCheckTv = mCheckTv;
    this.mCompareTv = mCompareTv;
    this.mCopyTv = mCopyTv;
    this.mDeleteLl = mDeleteLl;
    this.mExampleRv = mExampleRv;
    this.mExportTv = mExportTv;
    this.mHignOriginalLl = mHignOriginalLl;
    this.mHignOriginalTv = mHignOriginalTv;
    this.mInputEt = mInputEt;
    this.mOriginalityTv = mOriginalityTv;
    this.mResultTv = mResultTv;
    this.mSaveTv = mSaveTv;
    this.mSizeTv = mSizeTv;
    this.modelCl = modelCl;
    this.modelTv = modelTv;
    this.originalExtraFunction = originalExtraFunction;
    this.resultSizeTv = resultSizeTv;
    this.rewriteIntensitySeekBar = rewriteIntensitySeekBar;
    this.showRewriteIntensity = showRewriteIntensity;
    this.tipIv = tipIv;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
