/*
 * Binds one adapter_vip item layout. inflate builds it, and bind finds five child views by ID and
 * returns a binding whose layout field is the root LinearLayout itself. The root reference is
 * stored twice, as rootView for getRoot and as the public layout field, so both name the same
 * view. A missing child stops bind with an exception that names the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipAdapterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout layout;

  @androidx.annotation.NonNull
  public final ImageView discountIv;

  @androidx.annotation.NonNull
  public final TextView oldPriceTv;

  @androidx.annotation.NonNull
  public final TextView priceTv;

  @androidx.annotation.NonNull
  public final TextView timeTv;

  @androidx.annotation.NonNull
  public final TextView unitTv;

  /**
   * layout and rootView are separate parameters, but bind passes the same object for both.
   */
  private VipAdapterBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout layout,
      @androidx.annotation.NonNull ImageView discountIv, @androidx.annotation.NonNull TextView oldPriceTv,
      @androidx.annotation.NonNull TextView priceTv, @androidx.annotation.NonNull TextView timeTv,
      @androidx.annotation.NonNull TextView unitTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.discountIv = discountIv;
    this.oldPriceTv = oldPriceTv;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
    this.unitTv = unitTv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VipAdapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VipAdapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping the inflater's attach flag false lets the inflater build the
    // root's layout params from parent. addView runs only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.adapter_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VipAdapterBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Unlike the other bindings, the root cast comes first, so a root that is not a LinearLayout
    // throws ClassCastException before any child is checked. The lookups below search only the
    // root's descendants, never the root itself.
    missingId: {
      // The root view doubles as the "layout" view.
      LinearLayout layout = (LinearLayout) rootView;

      // Lookups run in this order: discount, old price, price, time, unit. id is set before each
      // one, so the message names the first view that is missing.
      id = R.id.m_discount_iv;
      ImageView discountIv = ViewBindings.findChildViewById(rootView, id);
      if (discountIv == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.m_unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The same object is passed for both arguments, so getRoot() and layout return one view.
      return new VipAdapterBinding(layout, layout, discountIv, oldPriceTv, priceTv, timeTv, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
