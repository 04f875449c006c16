/*
 * Wraps the view tree of the activity_charge2 layout in an object with one typed final field for
 * each of its twenty-four required id'd views, plus the root. Callers get an instance from
 * inflate, which builds the tree and hands it to bind, or they call bind directly on a tree that
 * already exists. bind looks up the ids one by one in a fixed order. It either passes all of them
 * to the private constructor or throws, naming the first id it could not find. Once built, the
 * instance only holds references and changes no view state.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

/**
 * View Binding for {@link com.mg.aiassistant.R.layout#activity_charge2} layout.
 */
public final class ActivityChargeBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chargeBack;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View chargeColor;

  @NonNull
  public final LinearLayout chargeCouponLayout;

  @NonNull
  public final TextView chargeCouponName;

  /**
   * CountdownView comes from the cn.iwgang countdownview library; the binding only stores the
   * reference and starts no countdown.
   */
  @NonNull
  public final CountdownView chargeCouponTime;

  @NonNull
  public final TextView chargeDisclaimers;

  @NonNull
  public final TextView chargeEvaluateTv;

  @NonNull
  public final ImageView chargeMemberAdvantage;

  @NonNull
  public final ImageView chargeMemberText;

  @NonNull
  public final View commentLine;

  /**
   * fakeComment0 and its head and name views are each found by id starting from the root, not
   * searched for inside this container, so all three ids must be present in the inflated tree.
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

  @NonNull
  public final LinearLayout leftActivateBtn;

  @NonNull
  public final TextView leftActivateDescribe;

  @NonNull
  public final TextView leftActivatePrice;

  @NonNull
  public final TextView leftActivatePriceUnit;

  @NonNull
  public final ImageView mAgreeIv;

  @NonNull
  public final TextView mXieyiTv;

  @NonNull
  public final TextView memberActivateBtn;

  /**
   * The binding sets no adapter or layout manager on this list; whoever uses the binding must
   * supply them before any items appear.
   */
  @NonNull
  public final RecyclerView memberPriceList;

  private ActivityChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chargeBack,
      @NonNull View chargeColor, @NonNull LinearLayout chargeCouponLayout,
      @NonNull TextView chargeCouponName, @NonNull CountdownView chargeCouponTime,
      @NonNull TextView chargeDisclaimers, @NonNull TextView chargeEvaluateTv,
      @NonNull ImageView chargeMemberAdvantage, @NonNull ImageView chargeMemberText,
      @NonNull View commentLine, @NonNull ConstraintLayout fakeComment0,
      @NonNull ImageView fakeComment0Head, @NonNull TextView fakeComment0Name,
      @NonNull ConstraintLayout fakeComment1, @NonNull ImageView fakeComment1Head,
      @NonNull TextView fakeComment1Name, @NonNull LinearLayout leftActivateBtn,
      @NonNull TextView leftActivateDescribe, @NonNull TextView leftActivatePrice,
      @NonNull TextView leftActivatePriceUnit, @NonNull ImageView mAgreeIv,
      @NonNull TextView mXieyiTv, @NonNull TextView memberActivateBtn,
      @NonNull RecyclerView memberPriceList) {
    this.rootView = rootView;
    this.chargeBack = chargeBack;
    this.chargeColor = chargeColor;
    this.chargeCouponLayout = chargeCouponLayout;
    this.chargeCouponName = chargeCouponName;
    this.chargeCouponTime = chargeCouponTime;
    this.chargeDisclaimers = chargeDisclaimers;
    this.chargeEvaluateTv = chargeEvaluateTv;
    this.chargeMemberAdvantage = chargeMemberAdvantage;
    this.chargeMemberText = chargeMemberText;
    this.commentLine = commentLine;
    this.fakeComment0 = fakeComment0;
    this.fakeComment0Head = fakeComment0Head;
    this.fakeComment0Name = fakeComment0Name;
    this.fakeComment1 = fakeComment1;
    this.fakeComment1Head = fakeComment1Head;
    this.fakeComment1Name = fakeComment1Name;
    this.leftActivateBtn = leftActivateBtn;
    this.leftActivateDescribe = leftActivateDescribe;
    this.leftActivatePrice = leftActivatePrice;
    this.leftActivatePriceUnit = leftActivatePriceUnit;
    this.mAgreeIv = mAgreeIv;
    this.mXieyiTv = mXieyiTv;
    this.memberActivateBtn = memberActivateBtn;
    this.memberPriceList = memberPriceList;
  }

  /**
   * Returns the top view of the layout, which is the view a host must display; every child field
   * sits somewhere below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not turned into LayoutParams;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * attachToParent false, parent may be null and only supplies LayoutParams for the root.
   */
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always asks the inflater not to attach: with attach true, LayoutInflater returns the parent
    // rather than the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_charge2, parent, false);
    if (attachToParent) {
      // Attaching here instead keeps root pointing at the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in the order the fields are declared and stops at the first one that
   * findChildViewById cannot locate under rootView. For example, if charge_back is found but
   * charge_color is absent, id is left at R.id.charge_color and the block is exited. Nothing
   * later, such as member_price_list, is even looked up.
   */
  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.charge_back;
      ImageView chargeBack = ViewBindings.findChildViewById(rootView, id);
      if (chargeBack == null) {
        break missingId;
      }

      id = R.id.charge_color;
      View chargeColor = ViewBindings.findChildViewById(rootView, id);
      if (chargeColor == null) {
        break missingId;
      }

      id = R.id.charge_coupon_layout;
      LinearLayout chargeCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeCouponLayout == null) {
        break missingId;
      }

      id = R.id.charge_coupon_name;
      TextView chargeCouponName = ViewBindings.findChildViewById(rootView, id);
      if (chargeCouponName == null) {
        break missingId;
      }

      id = R.id.charge_coupon_time;
      CountdownView chargeCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (chargeCouponTime == null) {
        break missingId;
      }

      id = R.id.charge_disclaimers;
      TextView chargeDisclaimers = ViewBindings.findChildViewById(rootView, id);
      if (chargeDisclaimers == null) {
        break missingId;
      }

      id = R.id.charge_evaluate_tv;
      TextView chargeEvaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeEvaluateTv == null) {
        break missingId;
      }

      id = R.id.charge_member_advantage;
      ImageView chargeMemberAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (chargeMemberAdvantage == null) {
        break missingId;
      }

      id = R.id.charge_member_text;
      ImageView chargeMemberText = ViewBindings.findChildViewById(rootView, id);
      if (chargeMemberText == null) {
        break missingId;
      }

      id = R.id.comment_line;
      View commentLine = ViewBindings.findChildViewById(rootView, id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.fake_comment_0;
      ConstraintLayout fakeComment0 = ViewBindings.findChildViewById(rootView, id);
      if (fakeComment0 == null) {
        break missingId;
      }

      id = R.id.fake_comment_0_head;
      ImageView fakeComment0Head = ViewBindings.findChildViewById(rootView, id);
      if (fakeComment0Head == null) {
        break missingId;
      }

      id = R.id.fake_comment_0_name;
      TextView fakeComment0Name = ViewBindings.findChildViewById(rootView, id);
      if (fakeComment0Name == null) {
        break missingId;
      }

      id = R.id.fake_comment_1;
      ConstraintLayout fakeComment1 = ViewBindings.findChildViewById(rootView, id);
      if (fakeComment1 == null) {
        break missingId;
      }

      id = R.id.fake_comment_1_head;
      ImageView fakeComment1Head = ViewBindings.findChildViewById(rootView, id);
      if (fakeComment1Head == null) {
        break missingId;
      }

      id = R.id.fake_comment_1_name;
      TextView fakeComment1Name = ViewBindings.findChildViewById(rootView, id);
      if (fakeComment1Name == null) {
        break missingId;
      }

      id = R.id.left_activate_btn;
      LinearLayout leftActivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftActivateBtn == null) {
        break missingId;
      }

      id = R.id.left_activate_describe;
      TextView leftActivateDescribe = ViewBindings.findChildViewById(rootView, id);
      if (leftActivateDescribe == null) {
        break missingId;
      }

      id = R.id.left_activate_price;
      TextView leftActivatePrice = ViewBindings.findChildViewById(rootView, id);
      if (leftActivatePrice == null) {
        break missingId;
      }

      id = R.id.left_activate_price_unit;
      TextView leftActivatePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (leftActivatePriceUnit == null) {
        break missingId;
      }

      id = R.id.m_agree_iv;
      ImageView mAgreeIv = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeIv == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView mXieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (mXieyiTv == null) {
        break missingId;
      }

      id = R.id.member_activate_btn;
      TextView memberActivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberActivateBtn == null) {
        break missingId;
      }

      id = R.id.member_price_list;
      RecyclerView memberPriceList = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceList == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast means bind throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityChargeBinding((ConstraintLayout) rootView, chargeBack, chargeColor,
          chargeCouponLayout, chargeCouponName, chargeCouponTime, chargeDisclaimers,
          chargeEvaluateTv, chargeMemberAdvantage, chargeMemberText, commentLine, fakeComment0,
          fakeComment0Head, fakeComment0Name, fakeComment1, fakeComment1Head, fakeComment1Name,
          leftActivateBtn, leftActivateDescribe, leftActivatePrice, leftActivatePriceUnit,
          mAgreeIv, mXieyiTv, memberActivateBtn, memberPriceList);
    }
    // id still holds the id whose lookup failed; getResourceName turns that integer into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by NullPointerException rather than a null return, so a caller receives
    // either a binding whose fields are all non-null or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
