/*
 * Binds the activity_login layout: bind looks up ten required child views by id under a
 * LinearLayout root and stores them in public final fields. The inflate overloads inflate the
 * layout, optionally add it to a parent, then hand the root to bind, so every construction path
 * goes through the same checks. A missing view stops the lookup at that point and raises a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mAccountRl;

  @NonNull
  public final ImageView mChoiceIv;

  @NonNull
  public final TextView mOneLoginTv;

  @NonNull
  public final LinearLayout mobile;

  @NonNull
  public final LinearLayout oneLoginLl;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final TextView userStatement;

  @NonNull
  public final GradientView wx;

  /**
   * Only reached from bind, which has already checked that none of the arguments is null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout mAccountRl,
      @NonNull ImageView mChoiceIv, @NonNull TextView mOneLoginTv, @NonNull LinearLayout mobile,
      @NonNull LinearLayout oneLoginLl, @NonNull TextView otherLogin, @NonNull TextView privacy,
      @NonNull LinearLayout qq, @NonNull TextView userStatement, @NonNull GradientView wx) {
    this.rootView = rootView;
    this.mAccountRl = mAccountRl;
    this.mChoiceIv = mChoiceIv;
    this.mOneLoginTv = mOneLoginTv;
    this.mobile = mobile;
    this.oneLoginLl = oneLoginLl;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root comes back instead of the parent, while parent still
    // supplies layout params; because adding is done by hand below, attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Each lookup writes its id before searching, so when a search returns null and breaks out, id
    // still holds the view that failed. Order decides which view is reported: if both privacy and
    // qq were absent, privacy is checked first and named.
    missingId: {
      id = R.id.m_account_rl;
      RelativeLayout mAccountRl = ViewBindings.findChildViewById(rootView, id);
      if (mAccountRl == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView mChoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (mChoiceIv == null) {
        break missingId;
      }

      id = R.id.m_one_login_tv;
      TextView mOneLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (mOneLoginTv == null) {
        break missingId;
      }

      id = R.id.mobile;
      LinearLayout mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.one_login_ll;
      LinearLayout oneLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (oneLoginLl == null) {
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
      GradientView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all ten
      // children were found.
      return new ActivityLoginBinding((LinearLayout) rootView, mAccountRl, mChoiceIv, mOneLoginTv,
          mobile, oneLoginLl, otherLogin, privacy, qq, userStatement, wx);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the id rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
