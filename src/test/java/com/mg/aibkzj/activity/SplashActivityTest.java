/*
 * Walks through the app's start. On a first launch the splash screen routes to the consent screen,
 * and accepting consent leads to the home screen with its four tab fragments; a later launch goes
 * straight home. A second test refuses consent and checks the fallback dialog and the stored flag.
 * Every activity is built through open(), which records its controller so that closeScreens can
 * tear all of them down after each test. Robolectric does not start activities by itself, so the
 * tests read each screen's next started intent from its shadow and build that activity themselves.
 */
package com.mg.aibkzj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.aichat.fragment.AssistantFragment;
import com.mg.aibkzj.aichat.fragment.MineFragment2;
import com.mg.aibkzj.aichat.fragment.NewHomeFragment;
import com.mg.aibkzj.aichat.fragment.ToolsFragment2;
import com.mg.aibkzj.utils.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The start: consent on a first launch, then the home screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Screens listen to the app-wide event bus: each one started here is closed afterwards. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Runs once, before any test in the class, so the screens here reach the server prepared
     * through Screens.
     */
    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    @After
    public void closeScreens() {
        // Each screen is paused, stopped and destroyed in that order, so its own shutdown
        // callbacks run before the next test starts.
        for (ActivityController<?> screen : started) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * A null intent lets Robolectric supply a default launch intent for the class.
     */
    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        started.add(screen);
        return screen.get();
    }

    @Test
    public void consentThenHomeWithFourTabsAndNoConsentNextTime() {
        SplashActivity splash = open(SplashActivity.class, null);
        // On a first launch the splash screen must ask for the consent screen first.
        Intent statement = shadowOf(splash).getNextStartedActivity();
        assertEquals(StatementActivity.class.getName(), statement.getComponent().getClassName());

        StatementActivity consent = open(StatementActivity.class, statement);
        // Accepting consent closes the consent screen straight away.
        consent.findViewById(R.id.m_sure_tv).performClick();
        assertTrue(consent.isFinishing());

        // The splash screen finishes only after its posted work has run, so the test idles the
        // main looper until it does and only then reads the home intent.
        Screens.idleUntil("the home screen", () -> splash.isFinishing());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        HomeActivity homeActivity = open(HomeActivity.class, home);
        ViewPager pager = homeActivity.findViewById(R.id.viewpager);
        // instantiateItem is called directly because the pager only creates the fragments next to
        // its current page.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof NewHomeFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof ToolsFragment2);
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof AssistantFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 3) instanceof MineFragment2);
        // The mine tab button must switch the pager to the last page, index 3.
        homeActivity.findViewById(R.id.m_mine_ll).performClick();
        assertEquals(3, pager.getCurrentItem());

        // App state persists within the test, so the consent recorded earlier sends this launch
        // straight home.
        SplashActivity again = open(SplashActivity.class, null);
        Screens.idleUntil("the home screen", () -> again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentShowsTheFallbackDialog() {
        SplashActivity splash = open(SplashActivity.class, null);
        StatementActivity consent = open(StatementActivity.class, shadowOf(splash).getNextStartedActivity());
        // m_cancle_tv is the refuse button on the consent screen.
        consent.findViewById(R.id.m_cancle_tv).performClick();
        Screens.idleUntil("the fallback dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.agreement));
        // With true passed as the default, reading false shows that the refusal wrote its value.
        assertEquals(false, SPUtils.get("agree_permission", true));
    }
}
