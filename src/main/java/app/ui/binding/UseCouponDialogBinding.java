/*
 * Maps the dialog_use_coupon layout to typed references: a LinearLayout root and fifteen child
 * views. They are four ImageViews, two LinearLayout rows, one GradientView, one CountdownView and
 * seven TextViews. Both inflate overloads delegate to bind. bind looks up the fifteen ids one
 * after another in the order of its statements and constructs the binding only after all are
 * found. The first absent id ends the search and is named in the thrown NullPointerException, so
 * later ids are never checked on that call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UseCouponDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alipayIv;

  @NonNull
  public final LinearLayout alipayLl;

  /**
   * Despite the Tv suffix, this is a GradientView, so only the API of that class is available
   * through this field.
   */
  @NonNull
  public final GradientView buyTv;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as CountdownView from the countdownview library, not as a TextView, even though its name
   * ends in Tv.
   */
  @NonNull
  public final CountdownView couponTimeTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView endtimeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView wechatIv;

  @NonNull
  public final LinearLayout wechatLl;

  @NonNull
  public final TextView xieyiTv;

  private UseCouponDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayIv,
      @NonNull LinearLayout alipayLl, @NonNull GradientView buyTv, @NonNull ImageView choiceIv,
      @NonNull ImageView closeIv, @NonNull CountdownView couponTimeTv,
      @NonNull TextView discountPriceTv, @NonNull TextView discountTv, @NonNull TextView endtimeTv,
      @NonNull TextView nameTv, @NonNull TextView oldPriceTv, @NonNull TextView priceTv,
      @NonNull ImageView wechatIv, @NonNull LinearLayout wechatLl, @NonNull TextView xieyiTv) {
    this.rootView = rootView;
    this.alipayIv = alipayIv;
    this.alipayLl = alipayLl;
    this.buyTv = buyTv;
    this.choiceIv = choiceIv;
    this.closeIv = closeIv;
    this.couponTimeTv = couponTimeTv;
    this.discountPriceTv = discountPriceTv;
    this.discountTv = discountTv;
    this.endtimeTv = endtimeTv;
    this.nameTv = nameTv;
    this.oldPriceTv = oldPriceTv;
    this.priceTv = priceTv;
    this.wechatIv = wechatIv;
    this.wechatLl = wechatLl;
    this.xieyiTv = xieyiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params during inflation. Attaching is done separately
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseCouponDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // The order of statements in this block sets which id is reported. For example, if both
    // m_close_iv and m_xieyi_tv are absent, the fifth lookup breaks first, so the message names
    // m_close_iv and the remaining ten lookups are skipped.
    missingId: {
      id = R.id.m_alipay_iv;
      ImageView alipayIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alipayIv == null) {
        break missingId;
      }

      id = R.id.m_alipay_ll;
      LinearLayout alipayLl = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alipayLl == null) {
        break missingId;
      }

      id = R.id.m_buy_tv;
      GradientView buyTv = (GradientView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView closeIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      // If the view with this id is not a CountdownView, the cast throws ClassCastException rather
      // than the missing-view exception below.
      CountdownView couponTimeTv = (CountdownView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_discount_price_tv;
      TextView discountPriceTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.m_discount_tv;
      TextView discountTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.m_endtime_tv;
      TextView endtimeTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endtimeTv == null) {
        break missingId;
      }

      // m_name_tv is also used as an id by other row layouts. The search runs only within
      // rootView's children, so it resolves to this dialog's own view.
      id = R.id.m_name_tv;
      TextView nameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView oldPriceTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.m_wechat_iv;
      ImageView wechatIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wechatIv == null) {
        break missingId;
      }

      id = R.id.m_wechat_ll;
      LinearLayout wechatLl = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wechatLl == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView xieyiTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (xieyiTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is the same as the field order;
      // swapping two views of the same type would compile but bind the wrong views.
      return new UseCouponDialogBinding((LinearLayout) rootView, alipayIv, alipayLl, buyTv,
          choiceIv, closeIv, couponTimeTv, discountPriceTv, discountTv, endtimeTv, nameTv,
          oldPriceTv, priceTv, wechatIv, wechatLl, xieyiTv);
    }
    // id still holds the last id tried, which is the one that returned null; its full resource
    // name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
