/*
 * Binds the verify phone dialog layout to its LinearLayout root and five required child views: two
 * EditTexts and three TextViews. inflate builds the tree and passes it to bind. bind looks up each
 * id in order and returns a populated instance, or throws a NullPointerException naming the first
 * id it could not find.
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

public final class VerifyPhoneDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindTv;

  /**
   * Filled from id m_cancle_tv, spelled differently from the field name.
   */
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public static VerifyPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static VerifyPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.dialog_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Constructor arguments are positional and include two EditTexts and three TextViews, so
   * reordering them would still compile but swap fields.
   */
  private VerifyPhoneDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView mBindTv,
      @NonNull TextView mCancleTv, @NonNull EditText mCodeEt, @NonNull TextView mCodeTv,
      @NonNull EditText mPhoneEt) {
    this.rootView = rootView;
    this.bindTv = mBindTv;
    this.cancelTv = mCancleTv;
    this.codeEt = mCodeEt;
    this.codeTv = mCodeTv;
    this.phoneEt = mPhoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPhoneDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; a break leaves this block with id set to that view so the
    // message can name it.
    missingId: {
      id = R.id.m_bind_tv;
      TextView mBindTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mBindTv == null) {
        break missingId;
      }

      id = R.id.m_cancle_tv;
      TextView mCancleTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCancleTv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText mCodeEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCodeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView mCodeTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCodeTv == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText mPhoneEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mPhoneEt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new VerifyPhoneDialogBinding((LinearLayout) rootView, mBindTv, mCancleTv, mCodeEt,
          mCodeTv, mPhoneEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
