/*
 * Tests the about screen and the contact page. openAbout builds AboutActivity as the mine tab
 * does. opened taps a row and reads the class of the next started activity from Robolectric's
 * shadow, so each check takes one started intent in turn. The contact test first fetches the
 * server settings and waits for the callback, because ContactActivity must show the number taken
 * from them.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.personal.PersonalActivity;
import com.mg.app.manager.ServerConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** About (AboutActivity): the version, the channel behind three quick logo taps, where its rows lead. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void server() {
        Screens.useServerStandIn();
    }

    private static AboutActivity openAbout() {
        // MINE's "关于我们" sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    private static String opened(AboutActivity screen, int row) {
        screen.findViewById(row).performClick();
        // Each call takes the next intent from the shadow's queue of started activities, so the
        // rows are checked in the order they were tapped.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void versionAndChannel() {
        AboutActivity screen = openAbout();
        // The version label combines a fixed prefix with the version name.
        assertEquals("版本号：1.2.29", ((TextView) screen.findViewById(R.id.m_version_num_tv)).getText().toString());
        // the publicity entry is for one store's channel only
        assertEquals(View.GONE, screen.findViewById(R.id.m_publicity_ll).getVisibility());

        View logo = screen.findViewById(R.id.logo);
        // Three quick taps on the logo make the channel name appear as a toast.
        logo.performClick();
        logo.performClick();
        logo.performClick();
        assertEquals("baidu", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRowsLeadToTheirPages() {
        AboutActivity screen = openAbout();
        assertEquals(EvaActivity.class.getName(), opened(screen, R.id.m_eva_ll));
        assertEquals(FeedBackActivity.class.getName(), opened(screen, R.id.m_feedback_ll));
        assertEquals(PersonalActivity.class.getName(), opened(screen, R.id.m_personal_ll));
        assertEquals(HelpActivity.class.getName(), opened(screen, R.id.m_icp_tv));
        assertEquals(ContactActivity.class.getName(), opened(screen, R.id.m_contact_ll));
    }

    @Test
    public void theContactNumberComesFromTheServersSettings() {
        // A one-element array lets the callback lambda set the flag.
        final boolean[] fetched = new boolean[1];
        ServerConfig.getInstance(RuntimeEnvironment.getApplication()).fetchConfig(() -> fetched[0] = true);
        idleUntil("the settings", () -> fetched[0]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class);
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        // The page shows the number from the settings fetched above.
        assertEquals("400-000-0000", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
    }
}
