/*
 * Binds the dialog_pay layout, whose root is a RelativeLayout holding two LinearLayouts and a
 * TextView, published as final fields. inflate creates the tree and defers to bind. bind finds
 * m_alipay_ll, m_cancle_tv and m_wx_ll in that order under the root and constructs the binding
 * only when all three exist. Otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PayDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private PayDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mAlipayLl,
      @NonNull TextView mCancleTv, @NonNull LinearLayout mWxLl) {
    this.root = rootView;
    this.alipayLayout = mAlipayLl;
    this.cancelText = mCancleTv;
    this.wxLayout = mWxLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.m_alipay_ll;
      LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.m_cancle_tv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      // The cast matches the RelativeLayout type declared for root. A different root type throws
      // ClassCastException here.
      return new PayDialogBinding((RelativeLayout) rootView, alipayLayout, cancelText, wxLayout);
    }
    // Gives the id's package:type/name resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
