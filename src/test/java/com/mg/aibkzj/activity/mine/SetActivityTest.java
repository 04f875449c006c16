/*
 * Checks the settings screen: clearing the cache after a confirm dialog, hiding account entries
 * when signed out, signing out, opening the account deletion page, and withdrawing the privacy
 * consent, which clears the saved consent and sends the user to a sign-in screen that restores it.
 * The tests prepare files in the app's folders or saved settings, open the screen from a plain
 * intent, tap through its dialogs, and then check files on disk, saved settings through SPUtils,
 * the user in UserDao and the next started activity.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Settings (SetActivity): clearing the cache, withdrawing the privacy consent (then signing in
 * again on WithDrawLoginActivity), signing out (1166) and the way to deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    /**
     * Sets the server address before each test, ahead of any sign-in or screen.
     */
    @Before
    public void server() {
        Screens.useServerStandIn();
    }

    /**
     * Opens the settings screen through its full lifecycle from an intent without extras.
     */
    private static SetActivity openSettings() {
        // MINE's "账户设置" sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetActivity.class);
        return Robolectric.buildActivity(SetActivity.class, intent).setup().get();
    }

    /**
     * Makes the folder when missing and writes a small file into it, replacing any file of the
     * same name, so the test can later see whether it was deleted.
     */
    private static File fileIn(String folder, String name) throws IOException {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileWriter out = new FileWriter(file)) {
            out.write("cached");
        }
        return file;
    }

    @Test
    public void clearingTheCacheEmptiesItsFoldersAndKeepsTheMusic() throws Exception {
        Screens.signedOut();
        // One file in each of the config, music and image folders, so the clear can be checked
        // folder by folder.
        File conf = fileIn(CommonConfig.getConfPath(), "banner.data");
        File music = fileIn(CommonConfig.getMusicPath(), "song.mp3");
        File image = fileIn(CommonConfig.getImagePath(), "picture.png");
        SetActivity screen = openSettings();

        screen.findViewById(R.id.m_clear_ll).performClick();
        // Clearing asks first in a dialog, and the right-hand button confirms it.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_common_tv_rigth).performClick(); // 清除

        assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(conf.exists());
        // The music folder is emptied as well; only the bundled track is put back.
        assertFalse(music.exists());
        assertFalse(image.exists());
        // the bundled music comes back
        assertTrue(new File(CommonConfig.getMusicPath(), "diamond.mp3").length() > 0);
    }

    @Test
    public void signedOutTheAccountEntriesAreHidden() {
        Screens.signedOut();
        SetActivity screen = openSettings();
        // With no user both the sign-out and the delete entries are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.m_out_login_tv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.m_unregister_ll).getVisibility());
    }

    @Test
    public void signingOut() {
        Screens.signIn("13812340201");
        SetActivity screen = openSettings();
        screen.findViewById(R.id.m_out_login_tv).performClick();

        // Checked right after the tap with no looper run, so signing out closes the screen and
        // drops the user at once.
        assertTrue(screen.isFinishing());
        assertFalse(UserDao.getInstance().isLogin());
    }

    @Test
    public void deletingTheAccountOpensItsPage() {
        Screens.signIn("13812340202");
        SetActivity screen = openSettings();
        // The delete entry only opens its own page here and deletes nothing yet.
        screen.findViewById(R.id.m_unregister_ll).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UnregisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withdrawingConsentSignsOutAndLeavesOnlyTheSignIn() {
        Screens.signIn("13812340203");
        // Stored as a user who has agreed for the current app version.
        SPUtils.put("agree_permission", true);
        SPUtils.put("version", Utils.getVersionCode());
        SetActivity screen = openSettings();

        screen.findViewById(R.id.m_withdraw_ll).performClick();
        // Withdrawing asks to confirm in a dialog, whose positive button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick(); // 确认撤回

        assertFalse((Boolean) SPUtils.get("agree_permission", true));
        // The saved version is reset to 0, so the consent no longer matches any app version.
        assertEquals(0, (int) (Integer) SPUtils.get("version", -1));
        assertFalse(UserDao.getInstance().isLogin());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WithDrawLoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK on the intent leaves the sign-in screen as the only one in the task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void signingInAfterWithdrawalGivesTheConsentAgain() throws Exception {
        Screens.signedOut();
        // Saved state as withdrawal leaves it: no consent and version 0, and the screen is opened
        // with the same task flags.
        SPUtils.put("agree_permission", false);
        SPUtils.put("version", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawLoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        WithDrawLoginActivity screen = Robolectric.buildActivity(WithDrawLoginActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.m_phone_et)).setText("13812340204");
        // The sleep keeps the code request outside the window in which the app drops a repeated
        // request.
        Thread.sleep(850); // the app drops a second request within 800 ms
        screen.findViewById(R.id.m_code_tv).performClick();
        // The code comes back from the server in the background and is read from the screen's
        // authCode field.
        idleUntil("the SMS code", () -> screen.authCode != null);
        ((EditText) screen.findViewById(R.id.m_code_et)).setText(screen.authCode);

        // without the tick the terms are asked for first
        screen.findViewById(R.id.m_login_tv).performClick();
        // The first tap is checked with no looper run: without the terms tick it signs nobody in.
        assertFalse(UserDao.getInstance().isLogin());
        screen.findViewById(R.id.m_choice_iv).performClick();
        screen.findViewById(R.id.m_login_tv).performClick();
        // With the tick the same tap signs in and the screen closes after the server answers.
        idleUntil("the sign-in", screen::isFinishing);

        assertTrue(UserDao.getInstance().isLogin());
        assertEquals("13812340204", UserDao.getInstance().phone);
        // Signing in here restores the consent and sets the saved version back to the app's
        // current version.
        assertTrue((Boolean) SPUtils.get("agree_permission", false));
        assertEquals(Utils.getVersionCode(), (int) (Integer) SPUtils.get("version", 0));
    }
}
