/*
 * Binds the activity_set layout, with its LinearLayout root, to typed fields for six children
 * found by id. inflate creates the view and hands it to bind. bind checks each child in turn and
 * throws, naming the first missing id. Only a complete lookup reaches the private constructor, and
 * getRoot returns the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public final class ActivitySetBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout only after all lookups
   * succeed, so a layout with another root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout clearLl;

  /**
   * Typed as the GradientView widget, so the view under m_out_login_tv must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientView outLoginTv;

  @NonNull
  public final LinearLayout resetLl;

  @NonNull
  public final LinearLayout unregisterLl;

  @NonNull
  public final LinearLayout withdrawLl;

  @NonNull
  public final RelativeLayout unregisterLayout;

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps its return value the layout root. When attachToParent is
   * true, parent must be non-null for the addView below.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Parameters keep the m prefix of their ids, such as m_clear_ll, while the fields drop it.
   * unregisterLayout matches its id unregister_layout directly.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mClearLl,
      @NonNull GradientView mOutLoginTv, @NonNull LinearLayout mResetLl,
      @NonNull LinearLayout mUnregisterLl, @NonNull LinearLayout mWithdrawLl,
      @NonNull RelativeLayout unregisterLayout) {
    this.root = rootView;
    this.clearLl = mClearLl;
    this.outLoginTv = mOutLoginTv;
    this.resetLl = mResetLl;
    this.unregisterLl = mUnregisterLl;
    this.withdrawLl = mWithdrawLl;
    this.unregisterLayout = unregisterLayout;
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups follow field order. For example, if m_reset_ll is absent, id holds R.id.m_reset_ll
    // and the unregister, withdraw and unregister_layout lookups are skipped.
    missingId: {
      id = R.id.m_clear_ll;
      LinearLayout clearLl = ViewBindings.findChildViewById(rootView, id);
      if (clearLl == null) {
        break missingId;
      }

      id = R.id.m_out_login_tv;
      GradientView outLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (outLoginTv == null) {
        break missingId;
      }

      id = R.id.m_reset_ll;
      LinearLayout resetLl = ViewBindings.findChildViewById(rootView, id);
      if (resetLl == null) {
        break missingId;
      }

      id = R.id.m_unregister_ll;
      LinearLayout unregisterLl = ViewBindings.findChildViewById(rootView, id);
      if (unregisterLl == null) {
        break missingId;
      }

      id = R.id.m_withdraw_ll;
      LinearLayout withdrawLl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLl == null) {
        break missingId;
      }

      id = R.id.unregister_layout;
      RelativeLayout unregisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (unregisterLayout == null) {
        break missingId;
      }

      return new ActivitySetBinding((LinearLayout) rootView, clearLl, outLoginTv, resetLl,
          unregisterLl, withdrawLl, unregisterLayout);
    }
    // Resolves the int id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
