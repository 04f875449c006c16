/*
 * Binds the activity_summary layout to typed fields; it holds an InputFilterEditText, copy and
 * summary text views, and two LinearLayout containers. inflate forwards the inflated root to bind.
 * bind resolves eight required descendants in order and either builds the instance through the
 * private constructor or throws a NullPointerException with the name of the first ID it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.InputFilterEditText;

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copySummaryTv;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final InputFilterEditText inputEt;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout summaryLl;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final TextView summaryTxtTv;

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then calls addView itself, so a null parent
   * together with attachToParent true throws.
   */
  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Each step writes id first and looks the view up second; reordering those two would make the
    // exception report the previous, already found ID.
    int id;
    missingId: {
      id = R.id.m_copy_summary_tv;
      TextView copySummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (copySummaryTv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      // The target type is a project widget, so a view with this ID of another class passes the
      // null check but fails the generic cast at this assignment.
      id = R.id.m_input_et;
      InputFilterEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_summary_ll;
      LinearLayout summaryLl = ViewBindings.findChildViewById(rootView, id);
      if (summaryLl == null) {
        break missingId;
      }

      id = R.id.m_summary_tv;
      TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.m_summary_txt_tv;
      TextView summaryTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTxtTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below rootView;
      // the cast needs a LinearLayout top element.
      return new ActivitySummaryBinding((LinearLayout) rootView, copySummaryTv, copyTv, deleteLl,
          inputEt, sizeTv, summaryLl, summaryTv, summaryTxtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Parameter order must match the call in bind, since several neighbouring parameters share the
   * type TextView and a swap would still compile.
   */
  private ActivitySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mCopySummaryTv, @NonNull TextView mCopyTv, @NonNull LinearLayout mDeleteLl,
      @NonNull InputFilterEditText mInputEt, @NonNull TextView mSizeTv,
      @NonNull LinearLayout mSummaryLl, @NonNull TextView mSummaryTv,
      @NonNull TextView mSummaryTxtTv) {
    this.rootView = rootView;
    this.copySummaryTv = mCopySummaryTv;
    this.copyTv = mCopyTv;
    this.deleteLl = mDeleteLl;
    this.inputEt = mInputEt;
    this.sizeTv = mSizeTv;
    this.summaryLl = mSummaryLl;
    this.summaryTv = mSummaryTv;
    this.summaryTxtTv = mSummaryTxtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
