/*
 * Binds the fragment_extract_copy_txt layout, which holds an editable result field, name and time
 * labels, a choice icon, a confirm button and several row containers. It is created through
 * inflate, or through bind on an existing root, and bind searches the root's descendants for eight
 * ids in order. It returns a binding holding all eight only if each is found. Since the fields are
 * final and public, the fragment reads the views straight from the binding after one successful
 * bind.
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
import com.mg.baseutils.widget.GradientView;

public final class ExtractCopyTxtFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type the cast in bind requires.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final LinearLayout choiceLl;

  @NonNull
  public final LinearLayout clearTxtLl;

  @NonNull
  public final TextView nameTv;

  /**
   * An EditText, so the result shown here is user-editable and is read back from this view rather
   * than from a label.
   */
  @NonNull
  public final EditText resultEt;

  /**
   * Uses the same id name as the confirm button of the emotion dialog. Lookups are scoped to this
   * fragment's root, so the two layouts do not clash.
   */
  @NonNull
  public final GradientView sureTv;

  @NonNull
  public final TextView timeTv;

  private ExtractCopyTxtFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mAddLl, @NonNull ImageView mChoiceIv,
      @NonNull LinearLayout mChoiceLl, @NonNull LinearLayout mClearTxtLl,
      @NonNull TextView mNameTv, @NonNull EditText mResultEt, @NonNull GradientView mSureTv,
      @NonNull TextView mTimeTv) {
    this.root = rootView;
    this.addLl = mAddLl;
    this.choiceIv = mChoiceIv;
    this.choiceLl = mChoiceLl;
    this.clearTxtLl = mClearTxtLl;
    this.nameTv = mNameTv;
    this.resultEt = mResultEt;
    this.sureTv = mSureTv;
    this.timeTv = mTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExtractCopyTxtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attaching, for callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractCopyTxtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the fragment root; when attachToParent is
    // true, addView attaches it after the fact.
    View root = inflater.inflate(R.layout.fragment_extract_copy_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractCopyTxtFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // All eight lookups share one exit. With m_result_et missing, the first five succeed, id is
    // left at R.id.m_result_et, and m_sure_tv and m_time_tv are never searched, so the message
    // names m_result_et only.
    missingId: {
      id = R.id.m_add_ll;
      // findChildViewById searches the descendants of rootView, so an id on the root itself would
      // not count as found.
      LinearLayout mAddLl = ViewBindings.findChildViewById(rootView, id);
      if (mAddLl == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView mChoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (mChoiceIv == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout mChoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (mChoiceLl == null) {
        break missingId;
      }

      id = R.id.m_clear_txt_ll;
      LinearLayout mClearTxtLl = ViewBindings.findChildViewById(rootView, id);
      if (mClearTxtLl == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_result_et;
      EditText mResultEt = ViewBindings.findChildViewById(rootView, id);
      if (mResultEt == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView mSureTv = ViewBindings.findChildViewById(rootView, id);
      if (mSureTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView mTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mTimeTv == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds, so no field of the binding is ever null.
      return new ExtractCopyTxtFragmentBinding((LinearLayout) rootView, mAddLl, mChoiceIv,
          mChoiceLl, mClearTxtLl, mNameTv, mResultEt, mSureTv, mTimeTv);
    }
    // The id name goes into a NullPointerException, so layout mismatches surface at bind time
    // rather than at first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
