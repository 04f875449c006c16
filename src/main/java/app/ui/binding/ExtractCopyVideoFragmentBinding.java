/*
 * Inflates or wraps fragment_extract_copy_video and holds final references to its LinearLayout
 * root and nine child views, among them an EditText and a GradientView. Both inflate overloads
 * pass the new view to bind. bind resolves the ids one by one in declaration order and stops at
 * the first that is missing. Each field is assigned exactly once in the private constructor, and
 * the constructor is reached only after all nine lookups succeed, so a caller never sees a partly
 * filled binding.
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

/**
 * A view binding for {@code fragment_extract_copy_video}.
 */
public final class ExtractCopyVideoFragmentBinding implements ViewBinding {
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

  @NonNull
  public final EditText resultEt;

  @NonNull
  public final GradientView sureTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public static ExtractCopyVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractCopyVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root2, boolean attachToRoot) {
    // With false, inflate returns the inflated layout root instead of the parent, and the parent
    // only provides layout parameters. The manual addView that follows needs a non-null parent
    // when attachToRoot is true.
    View view = inflater.inflate(R.layout.fragment_extract_copy_video, root2, false);
    if (attachToRoot) {
      root2.addView(view);
    }
    return bind(view);
  }

  private ExtractCopyVideoFragmentBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout mAddLl, @NonNull ImageView mChoiceIv,
      @NonNull LinearLayout mChoiceLl, @NonNull LinearLayout mClearTxtLl,
      @NonNull TextView mNameTv, @NonNull EditText mResultEt, @NonNull GradientView mSureTv,
      @NonNull TextView mTimeTv, @NonNull TextView mTipTv) {
    this.root = root;
    addLl = mAddLl;
    choiceIv = mChoiceIv;
    choiceLl = mChoiceLl;
    clearTxtLl = mClearTxtLl;
    nameTv = mNameTv;
    resultEt = mResultEt;
    sureTv = mSureTv;
    timeTv = mTimeTv;
    tipTv = mTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExtractCopyVideoFragmentBinding bind(@NonNull View view) {
      int viewId;
    // The order of the lookups decides which id the error names. For example, if both m_name_tv
    // and m_tip_tv are absent, the message reports m_name_tv, because the break happens on the
    // first failure and the later ids are never checked.
    missingId: {
      viewId =  R.id.m_add_ll;
      LinearLayout mAddLl = ViewBindings.findChildViewById(view, viewId);
      if (mAddLl == null) {
        break missingId;
      }
      viewId = R.id.m_choice_iv;
      ImageView mChoiceIv = ViewBindings.findChildViewById(view, viewId);
      if (mChoiceIv == null) {
        break missingId;
      }
      viewId = R.id.m_choice_ll;
      LinearLayout mChoiceLl = ViewBindings.findChildViewById(view, viewId);
      if (mChoiceLl == null) {
        break missingId;
      }
      viewId = R.id.m_clear_txt_ll;
      LinearLayout mClearTxtLl = ViewBindings.findChildViewById(view, viewId);
      if (mClearTxtLl == null) {
        break missingId;
      }
      viewId = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(view, viewId);
      if (mNameTv == null) {
        break missingId;
      }
      viewId = R.id.m_result_et;
      EditText mResultEt = ViewBindings.findChildViewById(view, viewId);
      if (mResultEt == null) {
        break missingId;
      }
      viewId = R.id.m_sure_tv;
      // findChildViewById is generic, so the result is cast to GradientView at this assignment. A
      // view with this id that is of another class throws ClassCastException here instead of
      // taking the null path.
      GradientView mSureTv = ViewBindings.findChildViewById(view, viewId);
      if (mSureTv == null) {
        break missingId;
      }
      viewId = R.id.m_time_tv;
      TextView mTimeTv = ViewBindings.findChildViewById(view, viewId);
      if (mTimeTv == null) {
        break missingId;
      }
      viewId = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(view, viewId);
      if (mTipTv == null) {
        break missingId;
      }
      // The layout root must be a LinearLayout for this cast to succeed.
      return new ExtractCopyVideoFragmentBinding((LinearLayout) view, mAddLl, mChoiceIv, mChoiceLl,
          mClearTxtLl, mNameTv, mResultEt, mSureTv, mTimeTv, mTipTv);
    }
    // viewId is the id that failed, and getResourceName expands it to package:type/name for the
    // exception text.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
