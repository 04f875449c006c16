/*
 * Holds typed references to the views of the activity_feedback layout: three tag texts, a commit
 * text, two edit fields, an image and a GridViewForScrollView. inflate creates the tree and
 * delegates to bind, which resolves every view by id before the private constructor fills the
 * final fields. A binding is never built with a view missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GridViewForScrollView;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTag;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final GridViewForScrollView picGrid;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView secondTag;

  @NonNull
  public final TextView thirdTag;

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because LayoutInflater returns parent, not the inflated view, when
    // attaching. Inflating this way and attaching by hand means bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTag,
      @NonNull TextView commitText, @NonNull EditText feedbackEdit,
      @NonNull EditText mobileEdit, @NonNull GridViewForScrollView picGrid,
      @NonNull ImageView picImage, @NonNull TextView secondTag,
      @NonNull TextView thirdTag) {
    this.rootView = rootView;
    this.firstTag = firstTag;
    this.commitText = commitText;
    this.feedbackEdit = feedbackEdit;
    this.mobileEdit = mobileEdit;
    this.picGrid = picGrid;
    this.picImage = picImage;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with "id" was not found.
    int id;
    // Ids are checked in this order: first_tag, m_commit_tv, m_feedback_et, m_mobile_et, m_pic_gv,
    // m_pic_iv, second_tag, third_tag. A missing view is reported by the first of these that
    // fails.
    missingId: {
      id = R.id.first_tag;
      TextView firstTag = ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = R.id.m_commit_tv;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.m_feedback_et;
      EditText feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.m_mobile_et;
      EditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.m_pic_gv;
      GridViewForScrollView picGrid = ViewBindings.findChildViewById(rootView, id);
      if (picGrid == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.second_tag;
      TextView secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.third_tag;
      TextView thirdTag = ViewBindings.findChildViewById(rootView, id);
      if (thirdTag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, even after all lookups succeed.
      return new FeedbackBinding((LinearLayout) rootView, firstTag, commitText, feedbackEdit,
          mobileEdit, picGrid, picImage, secondTag, thirdTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers either get a complete
    // binding or fail at bind time, rather than at first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
