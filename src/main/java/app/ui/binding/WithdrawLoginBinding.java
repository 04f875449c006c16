/*
 * Binds R.layout.activity_withdraw_login, a login screen layout with phone and code inputs, a code
 * GradientView, a login GradientView, text views for other login, privacy and user statement, and
 * several containers, under a LinearLayout root. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up eleven ids in a fixed order. It returns an instance only when
 * all eleven resolve. Otherwise it throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public final class WithdrawLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final GradientView codeTv;

  @NonNull
  public final GradientView loginTv;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView userStatement;

  @NonNull
  public final LinearLayout wx;

  @NonNull
  public static WithdrawLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_withdraw_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early by the first null lookup, and id keeps that lookup's value.
    // If m_code_et is missing, the eight ids after it are never searched.
    missingId: {
      id = R.id.m_account_rl;
      RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      // Here m_code_tv must resolve to a GradientView, so the layout must declare that type at
      // this id or the assignment throws ClassCastException.
      GradientView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.m_login_tv;
      GradientView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.m_mobile_ll;
      LinearLayout mobileLl = ViewBindings.findChildViewById(rootView, id);
      if (mobileLl == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      // other_login, privacy, user_statement and wx lack the m_ prefix used by the earlier ids.
      // Their field names follow the ids directly.
      id = R.id.other_login;
      TextView otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatement = ViewBindings.findChildViewById(rootView, id);
      if (userStatement == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // The twelve arguments follow the constructor's parameter order: root, then accountRl
      // through wx. Several share a type, so misordering two EditTexts, GradientViews or TextViews
      // compiles but swaps the fields.
      return new WithdrawLoginBinding((LinearLayout) rootView, accountRl, choiceIv, codeEt, codeTv,
          loginTv, mobileLl, phoneEt, otherLogin, privacy, userStatement, wx);
    }
    // Reached only via a break; the resource name of the failing id is added to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each parameter is stored once in a final field. m_mobile_ll's view is exposed as mobileLayout,
   * and the others keep names matching their parameters.
   */
  private WithdrawLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mAccountRl, @NonNull ImageView mChoiceIv,
      @NonNull EditText mCodeEt, @NonNull GradientView mCodeTv, @NonNull GradientView mLoginTv,
      @NonNull LinearLayout mMobileLl, @NonNull EditText mPhoneEt,
      @NonNull TextView otherLogin, @NonNull TextView privacy,
      @NonNull TextView userStatement, @NonNull LinearLayout wx) {
    this.root = rootView;
    this.accountRl = mAccountRl;
    this.choiceIv = mChoiceIv;
    this.codeEt = mCodeEt;
    this.codeTv = mCodeTv;
    this.loginTv = mLoginTv;
    this.mobileLayout = mMobileLl;
    this.phoneEt = mPhoneEt;
    this.otherLogin = otherLogin;
    this.privacy = privacy;
    this.userStatement = userStatement;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
