/*
 * Gathers the eleven required child views of the activity_result_show layout into one holder of
 * final fields. They include an animation view, a scroll container, a StreamEditText and several
 * text and layout views. Instances come only from bind, called directly or through inflate, which
 * builds the layout and optionally adds it to a parent. bind looks up each child by id in
 * declaration order and constructs the holder only if none is missing. The first missing id ends
 * the lookup with a NullPointerException naming that resource, so later ids are never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.StreamEditText;

public final class ResultShowBinding implements ViewBinding {
  /**
   * Top LinearLayout returned by getRoot; all eleven public fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout generatePptFl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView compareTv;

  /**
   * Found under the id m_copy, so the field name and the id differ; a layout edit must keep that
   * id for bind to succeed.
   */
  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout createLl;

  @NonNull
  public final TextView hignOriginalTv;

  @NonNull
  public final TextView originalityTv;

  @NonNull
  public final StreamEditText resultTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView resultSizeTv;

  /**
   * Parameter order must match the argument order in bind: several parameters share the type
   * TextView, so a swap would still compile but store the wrong views.
   */
  private ResultShowBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout generatePptFl,
      @NonNull LinearLayout mBottomLl, @NonNull TextView mCompareTv, @NonNull TextView mCopy,
      @NonNull LinearLayout mCreateLl, @NonNull TextView mHignOriginalTv,
      @NonNull TextView mOriginalityTv, @NonNull StreamEditText mResultTv,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView resultSizeTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.generatePptFl = generatePptFl;
    this.bottomLl = mBottomLl;
    this.compareTv = mCompareTv;
    this.copyTv = mCopy;
    this.createLl = mCreateLl;
    this.hignOriginalTv = mHignOriginalTv;
    this.originalityTv = mOriginalityTv;
    this.resultTv = mResultTv;
    this.nestedScrollview = nestedScrollview;
    this.resultSizeTv = resultSizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new view rather than the parent; the
    // parent still supplies layout params, and addView attaches the view afterwards when
    // requested.
    View root = inflater.inflate(R.layout.activity_result_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultShowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order the fields are declared; each null breaks out of this block to the
    // exception, so reaching the return means all eleven views exist.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.generate_ppt_fl;
      FrameLayout generatePptFl = ViewBindings.findChildViewById(rootView, id);
      if (generatePptFl == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.m_compare_tv;
      TextView compareTv = ViewBindings.findChildViewById(rootView, id);
      if (compareTv == null) {
        break missingId;
      }

      id = R.id.m_copy;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLl = ViewBindings.findChildViewById(rootView, id);
      if (createLl == null) {
        break missingId;
      }

      id = R.id.m_hign_original_tv;
      TextView hignOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (hignOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_originality_tv;
      TextView originalityTv = ViewBindings.findChildViewById(rootView, id);
      if (originalityTv == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      StreamEditText resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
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

      // The root view must itself be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ResultShowBinding((LinearLayout) rootView, animationView, generatePptFl, bottomLl,
          compareTv, copyTv, createLl, hignOriginalTv, originalityTv, resultTv, nestedScrollview,
          resultSizeTv);
    }
    // For example, if every view up to m_result_tv is found but nested_scrollview is absent, id
    // holds R.id.nested_scrollview, and the message reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
