/*
 * Wraps the views of the mobile login layout so callers reach them through typed fields instead of
 * repeated id lookups. inflate builds R.layout.activity_mobile_login and hands its root to bind,
 * which finds each required child by id in a fixed order and fails fast on the first one absent. A
 * successful bind yields a holder of final fields whose getRoot returns the top LinearLayout,
 * ready to be set as a screen's content or added to a parent.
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

public final class MobileLoginBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; each public field below refers to a view found beneath it
   * during bind.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout mobileLl;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final TextView userStatement;

  @NonNull
  public final LinearLayout wx;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that was
   * actually found.
   */
  private MobileLoginBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout mAccountRl,
      @NonNull ImageView mChoiceIv, @NonNull EditText mCodeEt, @NonNull GradientView mCodeTv,
      @NonNull GradientView mLoginTv, @NonNull LinearLayout mMobileLl,
      @NonNull EditText mPhoneEt, @NonNull TextView otherLogin, @NonNull TextView privacy,
      @NonNull LinearLayout qq, @NonNull TextView userStatement, @NonNull LinearLayout wx) {
    this.rootView = rootView;
    this.accountRl = mAccountRl;
    this.choiceIv = mChoiceIv;
    this.codeEt = mCodeEt;
    this.codeTv = mCodeTv;
    this.loginTv = mLoginTv;
    this.mobileLl = mMobileLl;
    this.phoneEt = mPhoneEt;
    this.otherLogin = otherLogin;
    this.privacy = privacy;
    this.qq = qq;
    this.userStatement = userStatement;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attachToRoot is false, because with true the
    // inflater returns the parent instead of the new view; attaching by addView afterwards keeps
    // root as the inflated layout.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return and falling
    // through to the exception below; the method returns only when all twelve children are found.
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

      id = R.id.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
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

      // The cast requires the view passed in to be a LinearLayout; any other type throws
      // ClassCastException here, even after every child was found.
      return new MobileLoginBinding((LinearLayout) rootView, accountRl, choiceIv, codeEt, codeTv,
          loginTv, mobileLl, phoneEt, otherLogin, privacy, qq, userStatement, wx);
    }
    // Lookups run in order and stop at the first failure, so the message names only that view: if
    // the view with id m_code_et is absent, id was last set to it and the later ids are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
