/*
 * Holds direct references to the views of the activity_charge3 layout, so callers skip repeated id
 * lookups. The inflate overloads build the view tree from that layout and pass its root to bind.
 * bind looks up every required child by id and stops at the first one that is absent, throwing an
 * exception that names it. If all are found, bind passes the root and the children to the private
 * constructor. The resulting object is fixed once built: each field is final and set once, and
 * getRoot returns the ConstraintLayout that was bound.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.mg.aiassistant.R;

/**
 * Implements the ViewBinding contract, whose only required method is getRoot. The public fields
 * are the named children, and each is non-null once construction succeeds because bind never
 * constructs an instance with any of them missing.
 */
public final class ActivityCharge3Binding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView chargeBack;

    @NonNull
    public final LinearLayout chargeCouponLayout;

    @NonNull
    public final TextView chargeCouponName;

    /**
     * Typed as CountdownView. findChildViewById returns whatever view has this id, and the
     * assignment in bind casts it, so a layout that declares a different widget under
     * charge_coupon_time throws ClassCastException there.
     */
    @NonNull
    public final CountdownView chargeCouponTime;

    @NonNull
    public final TextView chargeDisclaimers;

    @NonNull
    public final TextView chargeEvaluateTv;

    @NonNull
    public final TextView chargeMemberText;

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
    public final ImageView leftBellow;

    @NonNull
    public final ImageView leftTop;

    @NonNull
    public final ImageView list1;

    /**
     * Field names do not all follow the id names: this field is bound from m_agree_iv and
     * xieyiText from m_xieyi_tv, so renaming either id in the layout must be matched in bind.
     */
    @NonNull
    public final ImageView agreeIv;

    @NonNull
    public final TextView xieyiText;

    @NonNull
    public final TextView memberActivateBtn;

    @NonNull
    public final RecyclerView memberPriceList;

    @NonNull
    public final ImageView rightBellow;

    @NonNull
    public final ImageView rightTop;

    /**
     * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot build
     * layout params for the root, so the root element's layout_ attributes have no effect until
     * the view is added to a parent that supplies params.
     */
    @NonNull
    public static ActivityCharge3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCharge3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, because LayoutInflater
        // would otherwise return the parent and bind must receive the layout's own root. The
        // parent is still passed so the root gets layout params generated by that parent.
        View root = inflater.inflate(R.layout.activity_charge3, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The view is added before bind runs its lookups.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order through ViewBindings.findChildViewById, which
     * searches the root's descendants. Before each lookup it records the id being tried in id, so
     * the failure message can name it. Only a full set of children reaches the constructor.
     */
    @NonNull
    public static ActivityCharge3Binding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as the single exit for every missing view. break missingId skips the
        // remaining lookups and the return, landing on the throw after the block with id still
        // holding the id that failed.
        missingId: {
            // Example: if charge_back is found but charge_coupon_layout is absent, id is
            // R.id.charge_coupon_layout when the second check breaks, and the message names that
            // resource. Later ids are never looked up, so when several views are missing only the
            // first in this order is reported.
            id = R.id.charge_back;
            ImageView chargeBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chargeBack == null) {
                break missingId;
            }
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
            id = R.id.charge_coupon_time;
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
            ImageView agreeIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (agreeIv == null) {
                break missingId;
            }
            id = R.id.m_xieyi_tv;
            TextView xieyiText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (xieyiText == null) {
                break missingId;
            }
            id = R.id.member_activate_btn;
            TextView memberActivateBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (memberActivateBtn == null) {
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
            // The last lookup inverts the test. A non-null right_top returns the finished binding
            // from inside the block, while null simply leaves the block and reaches the same throw
            // as the earlier breaks.
            if (rightTop != null) {
                // rootView is cast to ConstraintLayout only here, after all lookups, so a root of
                // another type fails with ClassCastException rather than being reported as a
                // missing view.
                return new ActivityCharge3Binding((ConstraintLayout) rootView, chargeBack,
                        chargeCouponLayout, chargeCouponName, chargeCouponTime, chargeDisclaimers,
                        chargeEvaluateTv, chargeMemberText, fakeComment0, fakeComment0Head,
                        fakeComment0Name, fakeComment1, fakeComment1Head, fakeComment1Name,
                        leftActivateBtn, leftActivateDescribe, leftActivatePrice, leftActivatePriceUnit,
                        leftBellow, leftTop, list1, agreeIv, xieyiText, memberActivateBtn,
                        memberPriceList, rightBellow, rightTop);
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full package:type/entry name for the message; if the id is unknown to these
        // Resources, it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor just stores the references and does no checks of its own.
     */
    private ActivityCharge3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView chargeBack,
            @NonNull LinearLayout chargeCouponLayout, @NonNull TextView chargeCouponName,
            @NonNull CountdownView chargeCouponTime, @NonNull TextView chargeDisclaimers,
            @NonNull TextView chargeEvaluateTv, @NonNull TextView chargeMemberText,
            @NonNull ConstraintLayout fakeComment0, @NonNull ImageView fakeComment0Head,
            @NonNull TextView fakeComment0Name, @NonNull ConstraintLayout fakeComment1,
            @NonNull ImageView fakeComment1Head, @NonNull TextView fakeComment1Name,
            @NonNull LinearLayout leftActivateBtn, @NonNull TextView leftActivateDescribe,
            @NonNull TextView leftActivatePrice, @NonNull TextView leftActivatePriceUnit,
            @NonNull ImageView leftBellow, @NonNull ImageView leftTop, @NonNull ImageView list1,
            @NonNull ImageView agreeIv, @NonNull TextView xieyiText,
            @NonNull TextView memberActivateBtn, @NonNull RecyclerView memberPriceList,
            @NonNull ImageView rightBellow, @NonNull ImageView rightTop) {
        this.root = rootView;
        this.chargeBack = chargeBack;
        this.chargeCouponLayout = chargeCouponLayout;
        this.chargeCouponName = chargeCouponName;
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
        this.leftActivateDescribe = leftActivateDescribe;
        this.leftActivatePrice = leftActivatePrice;
        this.leftActivatePriceUnit = leftActivatePriceUnit;
        this.leftBellow = leftBellow;
        this.leftTop = leftTop;
        this.list1 = list1;
        this.agreeIv = agreeIv;
        this.xieyiText = xieyiText;
        this.memberActivateBtn = memberActivateBtn;
        this.memberPriceList = memberPriceList;
        this.rightBellow = rightBellow;
        this.rightTop = rightTop;
    }

    /**
     * Returns the stored root reference itself, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
