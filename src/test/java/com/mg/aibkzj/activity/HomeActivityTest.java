/*
 * Checks how the home screen reacts to the release the server reports. Each call to
 * dialogsOnResume sets the release, fetches the config, builds HomeActivity and counts two kinds
 * of shown dialog: those holding the invalid-version text, and those with a desc view, whose text
 * must carry the release notes. The config is fetched before the activity is set up because the
 * dialogs are read right after setup.
 */
package com.mg.aibkzj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.app.manager.ServerConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The version gate on the home screen: the server's release cuts off older versions and offers updates. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once, before any test in the class.
        Screens.useServerStandIn();
    }

    /** The dialogs the home screen shows on resume, with the given release (this build is version 29). */
    private static int[] dialogsOnResume(int newVersionCode, int nextReleaseVersion) {
        StandInServer.release(newVersionCode, nextReleaseVersion);
        boolean[] fetched = new boolean[1];
        // A one-element array, because a lambda cannot assign to a plain local variable.
        ServerConfig.getInstance(RuntimeEnvironment.getApplication()).fetchConfig(() -> fetched[0] = true);
        Screens.idleUntil("the config", () -> fetched[0]);
        // Clears the dialogs shown earlier, so that a second call counts only its own.
        ShadowDialog.reset();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        int[] found = new int[2];
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // found[0] counts the dialogs that cut this version off.
            if (Screens.findText(dialog.getWindow().getDecorView(), home.get().getString(R.string.invalid_version)) != null) {
                found[0]++;
            }
            // A desc view marks the update offer, counted in found[1].
            if (dialog.findViewById(R.id.desc) != null) {
                assertNotNull(Screens.findText(dialog.getWindow().getDecorView(), "修复若干bug"));
                found[1]++;
            }
        }
        // Tears the activity down so that the next call starts from a fresh screen.
        home.pause().stop().destroy();
        return found;
    }

    @Test
    public void aNewerReleaseIsOfferedAndAnOlderVersionCutOff() {
        // Release 30 with a lowest admitted version of 29: build 29 is still admitted, so only the
        // offer shows.
        int[] offered = dialogsOnResume(30, 29);
        assertEquals("no cut-off while the release still admits version 29", 0, offered[0]);
        assertEquals(1, offered[1]);

        // With 28, build 29 is below the new release and is cut off, and the offer still shows.
        int[] cutOff = dialogsOnResume(30, 28);
        assertEquals(1, cutOff[0]);
        assertEquals(1, cutOff[1]);
    }
}
