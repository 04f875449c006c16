/*
 * Maps the adapter_member_price layout, a ConstraintLayout root holding four TextViews and two
 * ImageViews, onto public final fields. inflate creates the tree and delegates to bind, which
 * resolves each child by id in declaration order. It constructs the binding only when all six were
 * found; otherwise it throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterMemberPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterDailyPrice;

  @NonNull
  public final ImageView adapterMemberTopTag;

  @NonNull
  public final TextView adapterPriceTitle;

  @NonNull
  public final TextView adapterPriceUnit;

  @NonNull
  public final TextView adapterRealPrice;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public static AdapterMemberPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not derived from any container and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires parent to be non-null, because parent.addView runs. The root is
    // attached after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.adapter_member_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at that view's id. Example: if
    // adapter_price_unit is missing, the first three lookups pass, id equals
    // R.id.adapter_price_unit, and none of the later views are looked up.
    missingId: {
      id = R.id.adapter_daily_price;
      TextView adapterDailyPrice = ViewBindings.findChildViewById(rootView, id);
      if (adapterDailyPrice == null) {
        break missingId;
      }

      id = R.id.adapter_member_top_tag;
      ImageView adapterMemberTopTag = ViewBindings.findChildViewById(rootView, id);
      if (adapterMemberTopTag == null) {
        break missingId;
      }

      id = R.id.adapter_price_title;
      TextView adapterPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (adapterPriceTitle == null) {
        break missingId;
      }

      id = R.id.adapter_price_unit;
      TextView adapterPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (adapterPriceUnit == null) {
        break missingId;
      }

      id = R.id.adapter_real_price;
      TextView adapterRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (adapterRealPrice == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast assumes the layout's root is
      // a ConstraintLayout.
      return new AdapterMemberPriceBinding((ConstraintLayout) rootView, adapterDailyPrice,
          adapterMemberTopTag, adapterPriceTitle, adapterPriceUnit, adapterRealPrice, ivBg);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AdapterMemberPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterDailyPrice, @NonNull ImageView adapterMemberTopTag,
      @NonNull TextView adapterPriceTitle, @NonNull TextView adapterPriceUnit,
      @NonNull TextView adapterRealPrice, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.adapterDailyPrice = adapterDailyPrice;
    this.adapterMemberTopTag = adapterMemberTopTag;
    this.adapterPriceTitle = adapterPriceTitle;
    this.adapterPriceUnit = adapterPriceUnit;
    this.adapterRealPrice = adapterRealPrice;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
