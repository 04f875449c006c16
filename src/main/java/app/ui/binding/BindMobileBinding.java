/*
 * Holds typed references to the views of R.layout.activity_bind_mobile: a phone EditText, a code
 * EditText, a code TextView and two GradientViews, under a LinearLayout root. The inflate
 * overloads delegate to bind. bind resolves the five ids in order and builds the instance only if
 * all are present. Fields are final and set once in the private constructor, so the references
 * never change after bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public final class BindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GradientView bindTv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final GradientView skipTv;

  @NonNull
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no addView call can occur on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always receives the inflated root itself. With
    // attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindMobileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump to the error path while id keeps the
    // failing value. If m_code_et is absent, the three later ids are never searched.
    missingId: {
      id = R.id.m_bind_tv;
      GradientView bindTv = ViewBindings.findChildViewById(rootView, id);
      if (bindTv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      // The result type is inferred from the local variable, so the view at m_code_et must be an
      // EditText or a ClassCastException follows.
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.m_skip_tv;
      GradientView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; rootView must also be a
      // LinearLayout for the cast.
      return new BindMobileBinding((LinearLayout) rootView, bindTv, codeEt, codeTv, phoneEt,
          skipTv);
    }
    // Converts the failing id into its resource name for the exception message, e.g. the name of
    // m_skip_tv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private BindMobileBinding(@NonNull LinearLayout rootView, @NonNull GradientView mBindTv,
      @NonNull EditText mCodeEt, @NonNull TextView mCodeTv, @NonNull EditText mPhoneEt,
      @NonNull GradientView mSkipTv) {
    this.root = rootView;
    this.bindTv = mBindTv;
    this.codeEt = mCodeEt;
    this.codeTv = mCodeTv;
    this.phoneEt = mPhoneEt;
    this.skipTv = mSkipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
