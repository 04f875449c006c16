/*
 * Drives the account-deletion page as the settings screen opens it: each test signs in through
 * Screens, opens the page, taps confirm and then the dialog's positive button, and waits on the
 * main looper with idleUntil. A successful deletion must sign the user out, and the same phone
 * must then get a fresh user id and the first-login flag. When UserDao's authName no longer
 * matches the signed-in phone, an error dialog must appear while the page stays open and the user
 * stays signed in.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Deleting the account (UnregisterActivity, 1037): the server forgets it only for its own sign-in. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterActivityTest {

    @Before
    public void server() {
        Screens.useServerStandIn();
    }

    /**
     * SetActivity is built first so start has a real caller, and the page is then built from the
     * very intent start fired, so whatever extras start adds reach the page.
     */
    private static UnregisterActivity openPage() {
        // SetActivity opens it through UnregisterActivity.start
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        UnregisterActivity.start(settings);
        return Robolectric.buildActivity(UnregisterActivity.class,
                org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /**
     * Needs a page that is already set up; the second click relies on the confirm tap having shown
     * a dialog, which getLatestDialog then returns.
     */
    private static void confirm(UnregisterActivity screen) {
        screen.findViewById(R.id.confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick(); // 注销
    }

    @Test
    public void deletingTheAccount() {
        Screens.signIn("13812340301");
        // Read before the deletion so the later sign-in can show that the id changed.
        String userId = UserDao.userId;
        UnregisterActivity screen = openPage();
        confirm(screen);
        idleUntil("the deletion", screen::isFinishing);

        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(UserDao.getInstance().isLogin());
        // the phone now makes a new account
        Screens.signIn("13812340301");
        assertNotEquals(userId, UserDao.userId);
        assertTrue(UserDao.getInstance().isFirstLogin);
    }

    @Test
    public void aSignInThatDoesNotMatchIsRefused() {
        Screens.signIn("13812340302");
        // Overwriting authName after signing in makes it differ from the phone used, which is the
        // mismatch this test needs.
        UserDao.getInstance().authName = "13800000000";
        UnregisterActivity screen = openPage();
        confirm(screen);
        idleUntil("the refusal", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_content) != null);

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_content);
        assertTrue(message.getText().toString().startsWith("认证出错，请退出后重新登录"));
        assertFalse(screen.isFinishing());
        assertTrue(UserDao.getInstance().isLogin());
    }
}
