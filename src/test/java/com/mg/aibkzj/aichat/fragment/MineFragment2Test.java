/*
 * Hosts MineFragment2 in a bare FragmentActivity and checks its header and service grid both
 * signed out and signed in, the refresh-membership button that locks itself for ten seconds, and
 * that a destroyed HomeActivity leaves no tab that reacts to a later sign-in event.
 * Screens.useServerStandIn runs once for the whole class, so each test sets its own signed-in
 * state first. Navigation is read from the host's next started activity, so each tap is checked
 * before the next one is made.
 */
package com.mg.aibkzj.aichat.fragment;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.HomeActivity;
import com.mg.aibkzj.activity.mine.BillsActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.activity.mine.LoginActivity;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.activity.mine.SetActivity;
import com.mg.aibkzj.activity.mine.UserInfoActivity;
import com.mg.aibkzj.activity.mine.WeChatServiceActivity;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.rxbus.EventData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.server.PaidSwitch;

/**
 * The MINE tab (MineFragment2): the header signed out and in, the membership refresh (1042, at most
 * once in 10 s) and where the service grid leads.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragment2Test {

    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    /** The tab as the home screen's pager shows it. */
    private static View openTab(FragmentActivity home) {
        // commitNow attaches the fragment synchronously so its view exists on return; the single
        // idle pass then lets work the tab posted run.
        MineFragment2 tab = new MineFragment2();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idleUntil("the tab", () -> true);
        return tab.getView();
    }

    private static FragmentActivity home() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Each service of the list as "title count". */
    private static List<String> services(View tab) {
        RecyclerView list = tab.findViewById(R.id.mine_service_list);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            TextView count = item.findViewById(R.id.show_mine_try_count);
            items.add((text(item, R.id.mine_server_title) + " "
                    + (count.getVisibility() == View.VISIBLE ? count.getText() : "")).trim());
        }
        return items;
    }

    /**
     * The tap must start an activity, because the intent it returns is read without a null check.
     */
    private static String tapService(FragmentActivity home, View tab, int position) {
        RecyclerView list = tab.findViewById(R.id.mine_service_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void signedOutTheHeaderAsksForTheSignIn() {
        Screens.signedOut();
        FragmentActivity home = home();
        View tab = openTab(home);

        assertEquals("立即登录", text(tab, R.id.m_name_tv));
        assertEquals(View.GONE, tab.findViewById(R.id.mine_vip_info).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.mine_user_id).getVisibility());
        assertEquals(List.of("会员充值", "消费记录", "联系客服", "免费试用", "账户设置"), services(tab));

        tab.findViewById(R.id.mine_user_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // customer service needs a signed-in user
        assertEquals(LoginActivity.class.getName(), tapService(home, tab, 2));
    }

    @Test
    public void signedInTheHeaderShowsTheUserAndTheFreeUses() {
        Screens.signIn("13812340801");
        FragmentActivity home = home();
        View tab = openTab(home);
        // The free-use count arrives after the tab opens, so the test waits for it before checking
        // the header.
        idleUntil("the free uses", () -> services(tab).contains("免费试用 3/3"));

        assertEquals("13812340801", text(tab, R.id.m_name_tv));
        assertEquals("ID：" + UserDao.userId, text(tab, R.id.mine_user_id));
        assertEquals("开通会员尊享高级特权", text(tab, R.id.mine_vip_info));

        tab.findViewById(R.id.mine_user_layout).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ChargeActivity.class.getName(), tapService(home, tab, 0));
        assertEquals(BillsActivity.class.getName(), tapService(home, tab, 1));
        assertEquals(WeChatServiceActivity.class.getName(), tapService(home, tab, 2));
        // Position 4 is account settings in the five-item grid that a non-member sees.
        assertEquals(SetActivity.class.getName(), tapService(home, tab, 4));
    }

    @Test
    public void refreshingFindsTheMembershipOncePerTenSeconds() {
        Screens.signIn("13812340802");
        FragmentActivity home = home();
        View tab = openTab(home);
        // Changes this user's paid state after the tab has loaded, so only a refresh can bring the
        // membership in.
        PaidSwitch.setPaid(UserDao.userId, true, false);

        TextView refresh = tab.findViewById(R.id.mine_refresh_member);
        refresh.performClick();
        // The button stops taking clicks as soon as it is tapped, which is how a second refresh
        // within ten seconds is refused.
        assertFalse(refresh.isClickable());
        idleUntil("the membership", () -> text(tab, R.id.mine_vip_info).startsWith("普通会员到期时间:"));

        // The expiry shown is exactly one year from today's date.
        assertEquals("普通会员到期时间:" + LocalDate.now().plusYears(1), text(tab, R.id.mine_vip_info));
        // a member has no free-use item
        assertEquals(List.of("会员充值", "消费记录", "联系客服", "账户设置"), services(tab));
        assertTrue(text(tab, R.id.mine_refresh_member).startsWith("已刷新("));
        // Idling the main looper for 11 seconds, just past the ten-second lock, lets the countdown
        // finish and restores both the label and clickability.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("刷新会员", text(tab, R.id.mine_refresh_member));
        assertTrue(refresh.isClickable());
    }

    @Test
    public void aClosedHomeLeavesNoMineTabToAnswerTheNextSignIn() {
        Screens.signedOut();
        // The first home runs its whole lifecycle through destroy, while the second stays alive,
        // so a posted event has a live receiver next to any tab left over from the first.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(HomeActivity.class).setup();

        // the sign-in's event: the tab of the closed home would show its dialog on no activity
        RxBus.get().post("refresh", new EventData("logining"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }
}
