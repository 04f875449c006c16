/*
 * Wraps the adapter_compare layout, giving holders of the binding direct fields for its rate and
 * text TextViews. inflate builds the view tree and hands it to bind. bind checks m_rate_tv, then
 * m_txt_tv, and stops at the first one missing, throwing a NullPointerException that carries its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdapterCompareBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mRateTv;

  @NonNull
  public final TextView mTxtTv;

  private AdapterCompareBinding(@NonNull LinearLayout rootView, @NonNull TextView mRateTv,
      @NonNull TextView mTxtTv) {
    this.rootView = rootView;
    this.mRateTv = mRateTv;
    this.mTxtTv = mTxtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_compare, parent, false);
    // Adding happens only after inflation, with attachToRoot false in the inflate call, so the
    // parent receives the root once and bind still sees that same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCompareBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this block straight to the error lines below; reaching the return means both
    // views were found.
    missingId: {
      id = R.id.m_rate_tv;
      TextView mRateTv = ViewBindings.findChildViewById(rootView, id);
      if (mRateTv == null) {
        break missingId;
      }

      id = R.id.m_txt_tv;
      TextView mTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTv == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; a different root type throws ClassCastException.
      return new AdapterCompareBinding((LinearLayout) rootView, mRateTv, mTxtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
