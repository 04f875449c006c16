/*
 * Tests the membership page. openMembership waits until the VipFragment page exists and its price
 * list has an adapter. page finds a fragment's view by type, and cards binds every adapter
 * position into a new view holder to read each title and current price, whether or not that card
 * is laid out. The tests list the plans while signed out, pay with Alipay and get an
 * unfinished-payment toast, and leave the page unpaid. Leaving shows a CouponDialog once, puts the
 * coupon on the page and stores it through SPUtils.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.aichat.fragment.VipFragment;
import com.mg.aibkzj.aichat.fragment.VipFragment2;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.app.dialog.CouponDialog;
import com.mg.app.manager.ChargeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The membership page (ChargeActivity with VipFragment and VipFragment2): the server's plans
 * (1041), paying (an order, 1039/1144, that is never paid) and the coupon (1076) offered when an
 * unpaid member leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    @Before
    public void server() {
        Screens.useServerStandIn();
    }

    private static ChargeActivity openMembership() {
        // MINE's "会员充值" sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class);
        ChargeActivity screen = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        idleUntil("the plans", () -> page(screen, VipFragment.class) != null
                && list(page(screen, VipFragment.class)).getAdapter() != null);
        return screen;
    }

    /**
     * Returns null until a fragment of the given type is attached, and the view itself is null
     * until that fragment has created it.
     */
    private static View page(ChargeActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.member_price_list);
    }

    /** Each plan card as "title 现价X". */
    private static List<String> cards(View page) {
        RecyclerView list = list(page);
        // The raw cast lets createViewHolder and bindViewHolder be called with a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) list.getAdapter();
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position's own view type is passed, so every card is created from the layout
            // that matches it.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // BaseViewHolder gives access to child views by id.
            BaseViewHolder card = (BaseViewHolder) holder;
            cards.add(((TextView) card.getView(R.id.adapter_price_title)).getText() + " "
                    + ((TextView) card.getView(R.id.adapter_real_price)).getText());
        }
        return cards;
    }

    @Test
    public void listsTheServersVipAndSvipPlans() {
        Screens.signedOut();
        ChargeActivity screen = openMembership();

        assertEquals(List.of("终身会员 现价398", "年度会员 现价198", "3个月 现价78", "1个月 现价30"),
                cards(page(screen, VipFragment.class)));
        // The activate button's price equals the first plan's price, 398.
        assertEquals("398", ((TextView) page(screen, VipFragment.class).findViewById(R.id.left_activate_price)).getText().toString());

        // not yet a super member: the tabs lead to the super membership plans
        TextView svipTab = Screens.findText(screen.findViewById(R.id.stl_top), "超级VIP");
        assertNotNull(svipTab);
        View tab = svipTab;
        // Climbs from the tab's label up to the nearest ancestor that has a click listener,
        // because the label itself has none.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // The super membership plans are on page 1 of the ViewPager.
        idleUntil("the SVIP page", () -> ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals(List.of("终身会员 现价698", "年度超级会员 现价358", "1个月 现价58"),
                cards(page(screen, VipFragment2.class)));
    }

    @Test
    public void payingEndsUnpaid() {
        Screens.signIn("13812340010");
        ChargeActivity screen = openMembership();
        View vip = page(screen, VipFragment.class);

        // The terms are agreed to first, so that 立即开通 leads to the pay dialog.
        vip.findViewById(R.id.m_agree_iv).performClick(); // agree to the membership terms
        vip.findViewById(R.id.left_activate_btn).performClick(); // 立即开通
        idleUntil("the pay dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.m_alipay_ll).performClick();
        // Waits until a new dialog, the Alipay notice, replaces the pay dialog.
        idleUntil("the Alipay notice", () -> ShadowDialog.getLatestDialog() != pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick(); // 同意

        idleUntil("the payment's end", () -> ShadowToast.getLatestToast() != null);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The unfinished payment leaves canCharge false and keeps the page open.
        assertFalse(ChargeManager.getInstance().canCharge());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void leavingUnpaidOffersTheCouponOnce() {
        Screens.signIn("13812340011");
        ChargeActivity screen = openMembership();
        // Coupons must be loaded before leaving, or the back press would not offer one.
        idleUntil("the coupons", () -> screen.coupon != null && screen.coupon.coupo != null
                && !screen.coupon.coupo.isEmpty());

        // With a coupon available, back shows the offer instead of finishing the page.
        screen.onBackPressed();
        idleUntil("the coupon dialog", () -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertFalse(screen.isFinishing());
        // the first plan, 终身会员 at 398, with its coupon of 40
        assertEquals("40", ((TextView) offer.findViewById(R.id.m_price_tv)).getText().toString());
        // The offer names the first plan.
        assertEquals("终身会员仅", ((TextView) offer.findViewById(R.id.m_discount_tv)).getText().toString());

        offer.findViewById(R.id.m_close_iv).performClick();
        idleUntil("the coupon on the page", () -> page(screen, VipFragment.class)
                .findViewById(R.id.charge_coupon_layout).getVisibility() == View.VISIBLE);
        assertEquals("40", ((TextView) page(screen, VipFragment.class).findViewById(R.id.charge_coupon_price)).getText().toString());
        // The active price drops by the coupon: 398 − 40 = 358.
        assertEquals("358", ((TextView) page(screen, VipFragment.class).findViewById(R.id.left_activate_price)).getText().toString());
        // The offered coupon is kept through SPUtils under vip_coupon3.
        assertFalse(((String) SPUtils.get("vip_coupon3", "")).isEmpty());

        screen.onBackPressed(); // offered once: now it leaves
        // The second back press finishes the page, because the coupon was already offered.
        assertTrue(screen.isFinishing());
    }
}
