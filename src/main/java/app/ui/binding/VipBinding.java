/*
 * Wraps the fragment_vip layout: inflate builds the view tree, bind resolves 26 required child
 * views under the root by id, and the private constructor stores each in a public final field
 * beside the ConstraintLayout root that getRoot returns. The children mix text and image views
 * with nested LinearLayout and ConstraintLayout containers, a RecyclerView and a CountdownView, so
 * callers use the typed fields without casting. Any missing id aborts bind with a
 * NullPointerException naming that id, and since the constructor is private and called only from
 * bind, no instance holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class VipBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Held as a ConstraintLayout because bind casts the inflated root to that type; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chargeCouponLayout;

  @NonNull
  public final TextView chargeCouponName;

  @NonNull
  public final TextView chargeCouponPrice;

  /**
   * A CountdownView rather than a TextView, so the layout must declare that same class under
   * charge_coupon_time or bind fails with a cast error.
   */
  @NonNull
  public final CountdownView chargeCouponTime;

  @NonNull
  public final TextView chargeDisclaimers;

  @NonNull
  public final TextView chargeEvaluateTv;

  @NonNull
  public final TextView chargeMemberText;

  /**
   * A container whose head and name views are bound as separate fields below; those are looked up
   * from the same root, not from inside this container.
   */
  @NonNull
  public final ConstraintLayout fakeComment0;

  @NonNull
  public final ImageView fakeComment0Head;

  @NonNull
  public final TextView fakeComment0Name;

  @NonNull
  public final ConstraintLayout fakeComment1;

  @NonNull
  public final ImageView fakeComment1Head;

  @NonNull
  public final TextView fakeComment1Name;

  /**
   * A LinearLayout rather than a button, so any click handling goes on the container; bind
   * attaches no listeners to it or any other view.
   */
  @NonNull
  public final LinearLayout leftActivateBtn;

  @NonNull
  public final ConstraintLayout leftActivateCl;

  @NonNull
  public final TextView leftActivateDescribe;

  @NonNull
  public final TextView leftActivatePrice;

  @NonNull
  public final TextView leftActivatePriceUnit;

  @NonNull
  public final ImageView leftBellow;

  @NonNull
  public final ImageView leftTop;

  @NonNull
  public final ImageView list1;

  @NonNull
  public final ImageView mAgreeIv;

  @NonNull
  public final TextView mXieyiTv;

  /**
   * Bind only finds this list, so its adapter and layout manager are left to the code that uses
   * this binding.
   */
  @NonNull
  public final RecyclerView memberPriceList;

  @NonNull
  public final ImageView rightBellow;

  @NonNull
  public final ImageView rightTop;

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so the root gets the parent's layout params without being
    // added; the addView below attaches it when asked, which requires a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, so callers can also bind a root inflated elsewhere; that
   * root must contain all 26 ids and be a ConstraintLayout.
   */
  @NonNull
  public static VipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    // The 26 lookups run in declared order and the block is left at the first null, skipping the
    // rest; if m_xieyi_tv and right_top are both missing, the 22 lookups before m_xieyi_tv
    // succeed, the 23rd fails, and only m_xieyi_tv is reported.
    missingId: {
      id = R.id.charge_coupon_layout;
      LinearLayout chargeCouponLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chargeCouponLayout == null) {
        break missingId;
      }

      id = R.id.charge_coupon_name;
      TextView chargeCouponName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chargeCouponName == null) {
        break missingId;
      }

      id = R.id.charge_coupon_price;
      TextView chargeCouponPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chargeCouponPrice == null) {
        break missingId;
      }

      id = R.id.charge_coupon_time;
      // The found view is cast to CountdownView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of counting as missing.
      CountdownView chargeCouponTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chargeCouponTime == null) {
        break missingId;
      }

      id = R.id.charge_disclaimers;
      TextView chargeDisclaimers = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chargeDisclaimers == null) {
        break missingId;
      }

      id = R.id.charge_evaluate_tv;
      TextView chargeEvaluateTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chargeEvaluateTv == null) {
        break missingId;
      }

      id = R.id.charge_member_text;
      TextView chargeMemberText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chargeMemberText == null) {
        break missingId;
      }

      id = R.id.fake_comment_0;
      ConstraintLayout fakeComment0 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fakeComment0 == null) {
        break missingId;
      }

      id = R.id.fake_comment_0_head;
      ImageView fakeComment0Head = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fakeComment0Head == null) {
        break missingId;
      }

      id = R.id.fake_comment_0_name;
      TextView fakeComment0Name = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fakeComment0Name == null) {
        break missingId;
      }

      id = R.id.fake_comment_1;
      ConstraintLayout fakeComment1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fakeComment1 == null) {
        break missingId;
      }

      id = R.id.fake_comment_1_head;
      ImageView fakeComment1Head = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fakeComment1Head == null) {
        break missingId;
      }

      id = R.id.fake_comment_1_name;
      TextView fakeComment1Name = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fakeComment1Name == null) {
        break missingId;
      }

      id = R.id.left_activate_btn;
      LinearLayout leftActivateBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftActivateBtn == null) {
        break missingId;
      }

      id = R.id.left_activate_cl;
      ConstraintLayout leftActivateCl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftActivateCl == null) {
        break missingId;
      }

      id = R.id.left_activate_describe;
      TextView leftActivateDescribe = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftActivateDescribe == null) {
        break missingId;
      }

      id = R.id.left_activate_price;
      TextView leftActivatePrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftActivatePrice == null) {
        break missingId;
      }

      id = R.id.left_activate_price_unit;
      TextView leftActivatePriceUnit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftActivatePriceUnit == null) {
        break missingId;
      }

      id = R.id.left_bellow;
      ImageView leftBellow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftBellow == null) {
        break missingId;
      }

      id = R.id.left_top;
      ImageView leftTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftTop == null) {
        break missingId;
      }

      id = R.id.list_1;
      ImageView list1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.m_agree_iv;
      ImageView mAgreeIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mAgreeIv == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView mXieyiTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mXieyiTv == null) {
        break missingId;
      }

      id = R.id.member_price_list;
      RecyclerView memberPriceList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (memberPriceList == null) {
        break missingId;
      }

      id = R.id.right_bellow;
      ImageView rightBellow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightBellow == null) {
        break missingId;
      }

      id = R.id.right_top;
      ImageView rightTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightTop == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null; the root cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new VipBinding((ConstraintLayout) rootView, chargeCouponLayout, chargeCouponName,
          chargeCouponPrice, chargeCouponTime, chargeDisclaimers, chargeEvaluateTv,
          chargeMemberText, fakeComment0, fakeComment0Head, fakeComment0Name, fakeComment1,
          fakeComment1Head, fakeComment1Name, leftActivateBtn, leftActivateCl, leftActivateDescribe,
          leftActivatePrice, leftActivatePriceUnit, leftBellow, leftTop, list1, mAgreeIv, mXieyiTv,
          memberPriceList, rightBellow, rightTop);
    }
    // id still holds the last value assigned before the break, which is the id of the first view
    // not found; getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VipBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout chargeCouponLayout,
      @NonNull TextView chargeCouponName, @NonNull TextView chargeCouponPrice,
      @NonNull CountdownView chargeCouponTime, @NonNull TextView chargeDisclaimers,
      @NonNull TextView chargeEvaluateTv, @NonNull TextView chargeMemberText,
      @NonNull ConstraintLayout fakeComment0, @NonNull ImageView fakeComment0Head,
      @NonNull TextView fakeComment0Name, @NonNull ConstraintLayout fakeComment1,
      @NonNull ImageView fakeComment1Head, @NonNull TextView fakeComment1Name,
      @NonNull LinearLayout leftActivateBtn, @NonNull ConstraintLayout leftActivateCl,
      @NonNull TextView leftActivateDescribe, @NonNull TextView leftActivatePrice,
      @NonNull TextView leftActivatePriceUnit, @NonNull ImageView leftBellow,
      @NonNull ImageView leftTop, @NonNull ImageView list1, @NonNull ImageView mAgreeIv,
      @NonNull TextView mXieyiTv, @NonNull RecyclerView memberPriceList,
      @NonNull ImageView rightBellow, @NonNull ImageView rightTop) {
    // Only references are stored, so each field points at the same view that sits in the root's
    // tree, and changes through a field show on screen.
    this.rootView = rootView;
    this.chargeCouponLayout = chargeCouponLayout;
    this.chargeCouponName = chargeCouponName;
    this.chargeCouponPrice = chargeCouponPrice;
    this.chargeCouponTime = chargeCouponTime;
    this.chargeDisclaimers = chargeDisclaimers;
    this.chargeEvaluateTv = chargeEvaluateTv;
    this.chargeMemberText = chargeMemberText;
    this.fakeComment0 = fakeComment0;
    this.fakeComment0Head = fakeComment0Head;
    this.fakeComment0Name = fakeComment0Name;
    this.fakeComment1 = fakeComment1;
    this.fakeComment1Head = fakeComment1Head;
    this.fakeComment1Name = fakeComment1Name;
    this.leftActivateBtn = leftActivateBtn;
    this.leftActivateCl = leftActivateCl;
    this.leftActivateDescribe = leftActivateDescribe;
    this.leftActivatePrice = leftActivatePrice;
    this.leftActivatePriceUnit = leftActivatePriceUnit;
    this.leftBellow = leftBellow;
    this.leftTop = leftTop;
    this.list1 = list1;
    this.mAgreeIv = mAgreeIv;
    this.mXieyiTv = mXieyiTv;
    this.memberPriceList = memberPriceList;
    this.rightBellow = rightBellow;
    this.rightTop = rightTop;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
