/*
 * Holds typed references to the views of the activity_ai_continue layout, so callers can reach
 * them without their own lookups. The layout can be built through either inflate overload, both of
 * which end in bind, or an already inflated root can be passed straight to bind. bind resolves
 * eight child views by ID and passes them, with the root, to the private constructor, so every
 * instance has all of its fields set. A missing child stops construction with a
 * NullPointerException that names that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.ChineseNumberEditText;

public final class ActivityAiContinueBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final LinearLayout createLayout;

  @NonNull
  public final TextView createText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final EditText sizeEdit;

  @NonNull
  public final TextView sizeText;

  /**
   * Private, so bind is the only way in, and bind has already checked each argument for null.
   */
  private ActivityAiContinueBinding(@NonNull LinearLayout rootView, @NonNull TextView mCopyTv,
      @NonNull LinearLayout mCreateLl, @NonNull TextView mCreateTv, @NonNull LinearLayout mDeleteLl,
      @NonNull ChineseNumberEditText mInputEt, @NonNull TextView mResultTv,
      @NonNull EditText mSizeEt, @NonNull TextView mSizeTv) {
    this.rootLayout = rootView;
    this.copyText = mCopyTv;
    this.createLayout = mCreateLl;
    this.createText = mCreateTv;
    this.deleteLayout = mDeleteLl;
    this.inputEdit = mInputEt;
    this.resultText = mResultTv;
    this.sizeEdit = mSizeEt;
    this.sizeText = mSizeTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAiContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching happens separately below, so the returned binding always wraps the inflated view
    // itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ai_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiContinueBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.m_copy_tv;
      TextView mCopyTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCopyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout mCreateLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCreateLl == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      TextView mResultTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mResultTv == null) {
        break missingId;
      }

      id = R.id.m_size_et;
      EditText mSizeEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mSizeEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after all children were already found.
      return new ActivityAiContinueBinding((LinearLayout) rootView, mCopyTv, mCreateLl, mCreateTv,
          mDeleteLl, mInputEt, mResultTv, mSizeEt, mSizeTv);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // m_copy_tv is found but m_create_ll is not, the message ends with the full resource name of
    // m_create_ll, in the package:id/m_create_ll form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
