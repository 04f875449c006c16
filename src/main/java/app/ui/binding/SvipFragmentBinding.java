/*
 * Binds the fragment_svip layout, whose root is a ConstraintLayout, to twenty-six typed child-view
 * fields for the AndroidX ViewBinding contract. Either inflate overload creates the tree and
 * passes it to bind. bind looks up each child by id in the same order the fields are declared. It
 * goes one level deeper per success and builds the binding only when every lookup is non-null. The
 * first null stops the walk, and the id held at that moment becomes the message of a
 * NullPointerException.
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

import com.mg.aiassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a private root plus twenty-six public final view references, all set once in the
 * constructor and never reassigned.
 */
public final class SvipFragmentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is what the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout chargeCouponLayout;

    @NonNull
    public final TextView chargeCouponName;

    @NonNull
    public final TextView chargeCouponPrice;

    /**
     * A view class from the cn.iwgang countdownview library, not the Android framework; bind fills
     * it only if the view with id charge_coupon_time is that class or a subclass.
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
     * This field and fakeComment1 are bound as ConstraintLayout, so their ids must sit on views of
     * that class in the layout or bind throws ClassCastException.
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
     * The one RecyclerView in this binding; bind only finds it, and it holds whatever adapter
     * state the caller gives it afterwards.
     */
    @NonNull
    public final RecyclerView memberPriceList;

    @NonNull
    public final ImageView rightBellow;

    @NonNull
    public final ImageView rightTop;

    @NonNull
    public static SvipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvipFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false, so the returned view is the fragment_svip
        // root itself and bind can cast it to ConstraintLayout; with true, inflate would return
        // the parent instead.
        final View view = inflater.inflate(R.layout.fragment_svip, parent, false);
        // Attaching is done here by hand, which needs a non-null parent whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(view);
        }
        // Every path to a binding passes through bind, so an inflated tree is checked for all
        // twenty-six ids before any field is readable.
        return bind(view);
    }

    /**
     * Only bind calls this, after all twenty-six lookups have succeeded. The arguments map to
     * fields by position only, and many share a type (ten TextViews, nine ImageViews), so
     * reordering parameters compiles fine but silently binds the wrong views. Adding a view means
     * changing the field, this parameter list, the assignment and bind's call together.
     */
    private SvipFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout chargeCouponLayout,
                                @NonNull TextView chargeCouponName, @NonNull TextView chargeCouponPrice,
                                @NonNull CountdownView chargeCouponTime, @NonNull TextView chargeDisclaimers,
                                @NonNull TextView chargeEvaluateTv, @NonNull TextView chargeMemberText,
                                @NonNull ConstraintLayout fakeComment0, @NonNull ImageView fakeComment0Head,
                                @NonNull TextView fakeComment0Name, @NonNull ConstraintLayout fakeComment1,
                                @NonNull ImageView fakeComment1Head, @NonNull TextView fakeComment1Name,
                                @NonNull LinearLayout leftActivateBtn, @NonNull ConstraintLayout leftActivateCl,
                                @NonNull TextView leftActivateDescribe, @NonNull TextView leftActivatePrice,
                                @NonNull TextView leftActivatePriceUnit, @NonNull ImageView leftBellow,
                                @NonNull ImageView leftTop, @NonNull ImageView list1,
                                @NonNull ImageView mAgreeIv, @NonNull TextView mXieyiTv,
                                @NonNull RecyclerView memberPriceList, @NonNull ImageView rightBellow,
                                @NonNull ImageView rightTop) {
        // The root is stored unchanged; getRoot hands back this same instance on every call.
        this.root = rootView;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Builds a binding for an existing tree, for example one already inflated elsewhere. The
     * lookups run in declaration order from charge_coupon_layout to right_top, and each success
     * leads one level deeper into the nest. Only when all twenty-six are found does control reach
     * the constructor.
     */
    @NonNull
    public static SvipFragmentBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup so it always names the view being checked. When the
        // nest is left early it holds the first missing id, and the message after the nest reports
        // that id.
        int i = R.id.charge_coupon_layout;
        LinearLayout chargeCouponLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (chargeCouponLayout != null) {
            i = R.id.charge_coupon_name;
            TextView chargeCouponName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (chargeCouponName != null) {
                i = R.id.charge_coupon_price;
                TextView chargeCouponPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                if (chargeCouponPrice != null) {
                    i = R.id.charge_coupon_time;
                    // findChildViewById returns the type the variable asks for, so a view of
                    // another class under this id fails with ClassCastException, not with the
                    // missing-view message.
                    CountdownView chargeCouponTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                    if (chargeCouponTime != null) {
                        i = R.id.charge_disclaimers;
                        TextView chargeDisclaimers = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                        if (chargeDisclaimers != null) {
                            i = R.id.charge_evaluate_tv;
                            TextView chargeEvaluateTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                            if (chargeEvaluateTv != null) {
                                i = R.id.charge_member_text;
                                TextView chargeMemberText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                if (chargeMemberText != null) {
                                    i = R.id.fake_comment_0;
                                    // Unlike most children this is fetched as a container, and its
                                    // head and name views are looked up separately from rootView,
                                    // not from inside it.
                                    ConstraintLayout fakeComment0 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                    if (fakeComment0 != null) {
                                        i = R.id.fake_comment_0_head;
                                        ImageView fakeComment0Head = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                        if (fakeComment0Head != null) {
                                            i = R.id.fake_comment_0_name;
                                            TextView fakeComment0Name = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                            if (fakeComment0Name != null) {
                                                // The second block repeats the first: container,
                                                // then head image, then name text, each its own
                                                // required lookup.
                                                i = R.id.fake_comment_1;
                                                ConstraintLayout fakeComment1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                if (fakeComment1 != null) {
                                                    i = R.id.fake_comment_1_head;
                                                    ImageView fakeComment1Head = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                    if (fakeComment1Head != null) {
                                                        i = R.id.fake_comment_1_name;
                                                        TextView fakeComment1Name = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                        if (fakeComment1Name != null) {
                                                            // From here the five left_activate views are found;
                                                            // the button is a LinearLayout and the group a
                                                            // ConstraintLayout, so their layout classes are
                                                            // fixed by these variable types.
                                                            i = R.id.left_activate_btn;
                                                            LinearLayout leftActivateBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                            if (leftActivateBtn != null) {
                                                                i = R.id.left_activate_cl;
                                                                ConstraintLayout leftActivateCl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                if (leftActivateCl != null) {
                                                                    i = R.id.left_activate_describe;
                                                                    TextView leftActivateDescribe = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                    if (leftActivateDescribe != null) {
                                                                        i = R.id.left_activate_price;
                                                                        TextView leftActivatePrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                        if (leftActivatePrice != null) {
                                                                            i = R.id.left_activate_price_unit;
                                                                            TextView leftActivatePriceUnit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                            if (leftActivatePriceUnit != null) {
                                                                                i = R.id.left_bellow;
                                                                                ImageView leftBellow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                                if (leftBellow != null) {
                                                                                    i = R.id.left_top;
                                                                                    ImageView leftTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                                    if (leftTop != null) {
                                                                                        // Worked example: if only m_agree_iv, the
                                                                                        // twenty-second lookup, is missing, the first
                                                                                        // twenty-one succeed. i is then R.id.m_agree_iv, and
                                                                                        // the four lookups after it, m_xieyi_tv through
                                                                                        // right_top, never run.
                                                                                        i = R.id.list_1;
                                                                                        ImageView list1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                                        if (list1 != null) {
                                                                                            i = R.id.m_agree_iv;
                                                                                            ImageView mAgreeIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                                            if (mAgreeIv != null) {
                                                                                                i = R.id.m_xieyi_tv;
                                                                                                TextView mXieyiTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                                                if (mXieyiTv != null) {
                                                                                                    i = R.id.member_price_list;
                                                                                                    // A RecyclerView is found like any other child; a
                                                                                                    // view of another class under member_price_list
                                                                                                    // fails with ClassCastException.
                                                                                                    RecyclerView memberPriceList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (memberPriceList != null) {
                                                                                                        i = R.id.right_bellow;
                                                                                                        ImageView rightBellow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (rightBellow != null) {
                                                                                                            i = R.id.right_top;
                                                                                                            ImageView rightTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                                                                            // Last of the twenty-six checks; passing it is the
                                                                                                            // only way out of the nest that does not throw.
                                                                                                            if (rightTop != null) {
                                                                                                                // The root cast assumes fragment_svip's top element
                                                                                                                // is a ConstraintLayout; another class throws
                                                                                                                // ClassCastException even after all children were
                                                                                                                // found.
                                                                                                                return new SvipFragmentBinding(
                                                                                                                        (ConstraintLayout) rootView,
                                                                                                                        chargeCouponLayout,
                                                                                                                        chargeCouponName,
                                                                                                                        chargeCouponPrice,
                                                                                                                        chargeCouponTime,
                                                                                                                        chargeDisclaimers,
                                                                                                                        chargeEvaluateTv,
                                                                                                                        chargeMemberText,
                                                                                                                        fakeComment0,
                                                                                                                        fakeComment0Head,
                                                                                                                        fakeComment0Name,
                                                                                                                        fakeComment1,
                                                                                                                        fakeComment1Head,
                                                                                                                        fakeComment1Name,
                                                                                                                        leftActivateBtn,
                                                                                                                        leftActivateCl,
                                                                                                                        leftActivateDescribe,
                                                                                                                        leftActivatePrice,
                                                                                                                        leftActivatePriceUnit,
                                                                                                                        leftBellow,
                                                                                                                        leftTop,
                                                                                                                        list1,
                                                                                                                        mAgreeIv,
                                                                                                                        mXieyiTv,
                                                                                                                        memberPriceList,
                                                                                                                        rightBellow,
                                                                                                                        rightTop
                                                                                                                );
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Only that first missing id is reported,
        // even if several are absent, so fixing one may reveal the next on a later call.
        // getResourceName gives the full package:type/entry name rather than the bare integer.
        String missingId = rootView.getResources().getResourceName(i);
        // Thrown as NullPointerException, so callers cannot tell it apart from other null errors
        // by type alone, only by its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
