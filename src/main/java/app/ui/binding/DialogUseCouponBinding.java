/*
 * Gives typed access to the thirteen child views of the dialog_use_coupon2 layout, including a
 * CountdownView from the cn.iwgang countdown library. Both inflate overloads inflate that layout
 * and pass its root to bind, and callers holding an existing root can call bind directly. bind
 * checks each child in a fixed order, keeping the ID being checked in a local variable, and builds
 * the binding only when all thirteen are present. When one is absent, control leaves the labeled
 * block and a NullPointerException reports that view's resource name. Fields are final and set
 * once in the private constructor, so a binding keeps pointing at the same views for its whole
 * life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.mg.aiassistant.R;

public final class DialogUseCouponBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view bind was given, returned by getRoot; callers show or attach this view, not any of the
   * children.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView bgCoupon;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final LinearLayout alipayLayout;

  /**
   * Bound from R.id.m_buy_tv and typed as ImageView, so the view under that ID must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView buyIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as the library's CountdownView, so callers reach that widget's own methods through this
   * field.
   */
  @NonNull
  public final CountdownView couponTimeView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final TextView useCouponLimitedTime;

  @NonNull
  public final TextView useCouponTitle;

  /**
   * Several parameters share a type (seven ImageViews or TextViews in a row), so swapping two of
   * them would still compile but would wire the wrong views. The call at the end of bind passes
   * them in this exact order.
   */
  private DialogUseCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgCoupon,
      @NonNull ImageView mAlipayIv, @NonNull LinearLayout mAlipayLl, @NonNull ImageView mBuyTv,
      @NonNull ImageView mCloseIv, @NonNull CountdownView mCouponTimeTv,
      @NonNull TextView mDiscountTv, @NonNull TextView mNameTv, @NonNull TextView mPriceTv,
      @NonNull ImageView mWechatIv, @NonNull LinearLayout mWechatLl,
      @NonNull TextView useCouponLimitedTime, @NonNull TextView useCouponTitle) {
    this.rootLayout = rootView;
    this.bgCoupon = bgCoupon;
    this.alipayIcon = mAlipayIv;
    this.alipayLayout = mAlipayLl;
    this.buyIcon = mBuyTv;
    this.closeIcon = mCloseIv;
    this.couponTimeView = mCouponTimeTv;
    this.discountText = mDiscountTv;
    this.nameText = mNameTv;
    this.priceText = mPriceTv;
    this.wechatIcon = mWechatIv;
    this.wechatLayout = mWechatLl;
    this.useCouponLimitedTime = useCouponLimitedTime;
    this.useCouponTitle = useCouponTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root keeps only the params from its own XML and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_use_coupon2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Every lookup overwrites id before searching, which is what lets the failure path name the
      // view that was not found.
      id = R.id.bg_coupon;
      ImageView bgCoupon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgCoupon == null) {
        break missingId;
      }

      id = R.id.m_alipay_iv;
      ImageView mAlipayIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mAlipayIv == null) {
        break missingId;
      }

      id = R.id.m_alipay_ll;
      LinearLayout mAlipayLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mAlipayLl == null) {
        break missingId;
      }

      id = R.id.m_buy_tv;
      ImageView mBuyTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mBuyTv == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView mCloseIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      // The result is cast to the declared type. A view under m_coupon_time_tv that is not a
      // CountdownView therefore fails with ClassCastException here, rather than taking the null
      // break.
      CountdownView mCouponTimeTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCouponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_discount_tv;
      TextView mDiscountTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mDiscountTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView mPriceTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mPriceTv == null) {
        break missingId;
      }

      id = R.id.m_wechat_iv;
      ImageView mWechatIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mWechatIv == null) {
        break missingId;
      }

      id = R.id.m_wechat_ll;
      LinearLayout mWechatLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mWechatLl == null) {
        break missingId;
      }

      id = R.id.use_coupon_limited_time;
      TextView useCouponLimitedTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (useCouponLimitedTime == null) {
        break missingId;
      }

      id = R.id.use_coupon_title;
      TextView useCouponTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (useCouponTitle == null) {
        break missingId;
      }

      // Builds the binding only after all thirteen lookups succeeded. The root must be a
      // LinearLayout for the cast to pass.
      return new DialogUseCouponBinding((LinearLayout) rootView, bgCoupon, mAlipayIv, mAlipayLl,
          mBuyTv, mCloseIv, mCouponTimeTv, mDiscountTv, mNameTv, mPriceTv, mWechatIv, mWechatLl,
          useCouponLimitedTime, useCouponTitle);
    }
    // For example, if every view through m_wechat_iv is found but m_wechat_ll is not, id still
    // equals R.id.m_wechat_ll. The message then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
