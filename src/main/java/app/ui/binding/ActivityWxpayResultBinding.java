/*
 * Binds the activity_wxpay_result layout, a LinearLayout root with two TextViews, wxpay_result_ok
 * and wxpay_result_title. Callers get the binding through inflate or by passing an already
 * inflated root to bind; bind resolves both children in that order and throws on the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class ActivityWxpayResultBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wxpayResultOk;

  @NonNull
  public final TextView wxpayResultTitle;

  private ActivityWxpayResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wxpayResultOk, @NonNull TextView wxpayResultTitle) {
    this.rootView = rootView;
    this.wxpayResultOk = wxpayResultOk;
    this.wxpayResultTitle = wxpayResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added to parent afterwards only when attachToParent is
    // true; with a null parent that branch throws at addView.
    View root = inflater.inflate(R.layout.activity_wxpay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wxpay_result_ok;
      TextView wxpayResultOk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wxpayResultOk == null) {
        break missingId;
      }

      id = R.id.wxpay_result_title;
      TextView wxpayResultTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wxpayResultTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException even when both children exist.
      return new ActivityWxpayResultBinding((LinearLayout) rootView, wxpayResultOk,
          wxpayResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
