/*
 * Gives typed access to the views of the activity_charge layout so callers can reach them without
 * repeated lookups. Either inflate overload inflates the layout and passes the result to bind.
 * bind looks up each of the fourteen required children by id and throws at the first one it cannot
 * find; otherwise it hands them, together with the root, to the private constructor. All fields
 * are final and set once at construction, and getRoot returns the LinearLayout root that the
 * caller places on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.baseutils.widget.GradientView;
import com.mg.baseutils.widget.GridViewForScrollView;

public final class ChargeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final CountdownView couponTime;

  @NonNull
  public final LinearLayout getCouponLayout;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final GradientView payButton;

  @NonNull
  public final GridViewForScrollView powerGrid;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userInfoText;

  @NonNull
  public final GridViewForScrollView vipGrid;

  @NonNull
  public final TextView vipTimeText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public static ChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is left unattached,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies the root's
    // layout parameters, and attaching is done by hand below so that bind receives the inflated
    // root rather than the parent, which inflate returns when it attaches.
    View view = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(view);
    }
    return bind(view);
  }

  private ChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView mCouponNameTv,
      @NonNull TextView mCouponPriceTv, @NonNull CountdownView mCouponTimeTv,
      @NonNull LinearLayout mGetCouponLl, @NonNull CircleImageView mHeadIv, @NonNull TextView mNameTv,
      @NonNull GradientView mPayTv, @NonNull GridViewForScrollView mPowerGv,
      @NonNull TextView mTipTv, @NonNull LinearLayout mUserinfoLl, @NonNull TextView mUserinfoTv,
      @NonNull GridViewForScrollView mVipGv, @NonNull TextView mViptimeTv,
      @NonNull ScrollView scrollview) {
    this.rootLayout = rootView;
    this.couponName = mCouponNameTv;
    this.couponPrice = mCouponPriceTv;
    this.couponTime = mCouponTimeTv;
    this.getCouponLayout = mGetCouponLl;
    this.headImage = mHeadIv;
    this.nameText = mNameTv;
    this.payButton = mPayTv;
    this.powerGrid = mPowerGv;
    this.tipText = mTipTv;
    this.userInfoLayout = mUserinfoLl;
    this.userInfoText = mUserinfoTv;
    this.vipGrid = mVipGv;
    this.vipTimeText = mViptimeTv;
    this.scrollView = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChargeBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names exactly the view that was not found.
    int id;
    // Every lookup leaves this labeled block on null, and reaching its end means all views exist.
    // Checks run in the order written, so when both m_tip_tv and scrollview are absent, only
    // m_tip_tv is reported.
    missingId: {
      id = R.id.m_coupon_name_tv;
      // findChildViewById searches beneath the root's children, not the root itself. It returns
      // null when no such view exists or when rootView is not a ViewGroup.
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.m_coupon_price_tv;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      CountdownView couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.m_get_coupon_ll;
      LinearLayout getCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (getCouponLayout == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      GradientView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.m_power_gv;
      GridViewForScrollView powerGrid = ViewBindings.findChildViewById(rootView, id);
      if (powerGrid == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.m_userinfo_ll;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.m_userinfo_tv;
      TextView userInfoText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoText == null) {
        break missingId;
      }

      id = R.id.m_vip_gv;
      GridViewForScrollView vipGrid = ViewBindings.findChildViewById(rootView, id);
      if (vipGrid == null) {
        break missingId;
      }

      id = R.id.m_viptime_tv;
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeText == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new ChargeBinding((LinearLayout) rootView, couponName, couponPrice, couponTime,
          getCouponLayout, headImage, nameText, payButton, powerGrid, tipText, userInfoLayout, userInfoText,
          vipGrid, vipTimeText, scrollview);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as
    // com.mg.aiassistant:id/m_pay_tv, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
