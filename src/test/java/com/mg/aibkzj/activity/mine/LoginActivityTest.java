/*
 * Checks the sign-in routes that need no SMS code: one-click phone sign-in after a consent dialog,
 * WeChat and QQ through their share buttons, and WeChat from the WeChat-first screen. Each test
 * starts signed out with the server address set, taps the route, waits on the main looper until
 * the screen finishes or the user is stored, then reads the signed-in state, auth type and name or
 * phone kept in UserDao. The WeChat test also checks the saved setting that picks the WeChat-first
 * screen next time.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in without a code: one-click phone sign-in (the carrier SDK's stand-in gives a token, 1092
 * turns it into the phone, 1090 signs in), and WeChat / QQ through the share SDK's stand-in (1090).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Every test starts with the server set and no user, so each sign-in must be made by the
     * screen under test.
     */
    @Before
    public void signedOutWithServer() {
        Screens.useServerStandIn();
        Screens.signedOut();
    }

    /**
     * Opens the sign-in screen through its full lifecycle from an intent without extras.
     */
    private static LoginActivity openLogin() {
        // Utils.goLogin sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void oneClickSignInAsksConsentThenSignsInWithTheDevicePhone() {
        LoginActivity screen = openLogin();
        // The one-click button first asks for consent in a dialog, which may only appear after the
        // looper runs.
        screen.findViewById(R.id.one_login_ll).performClick();
        idleUntil("the consent dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent.findViewById(R.id.tv_ok));
        // Nothing is signed in before consent is given.
        assertFalse(UserDao.getInstance().isLogin());

        consent.findViewById(R.id.tv_ok).performClick();
        // The screen closes once the token has been turned into a phone number and the sign-in has
        // come back.
        idleUntil("the one-click sign-in", screen::isFinishing);

        assertTrue(UserDao.getInstance().isLogin());
        // One-click sign-in is stored under the same auth type as SMS sign-in.
        assertEquals("SMS", UserDao.getInstance().authType);
        // The phone comes from the device rather than the test, so only its shape is checked:
        // eleven digits, a leading 1 and a second digit from 3 to 9.
        assertTrue(UserDao.getInstance().phone.matches("1[3-9][0-9]{9}"));
    }

    @Test
    public void weChatSignIn() {
        LoginActivity screen = openLogin();
        // The terms are ticked first, as the WeChat and QQ buttons are used only after that.
        screen.findViewById(R.id.m_choice_iv).performClick(); // agree to the terms
        screen.findViewById(R.id.wx).performClick();
        idleUntil("the WeChat sign-in", screen::isFinishing);

        assertTrue(UserDao.getInstance().isLogin());
        assertEquals("weixin", UserDao.getInstance().authType);
        // The name stored is the one the WeChat sign-in returns for this user.
        assertEquals("微信用户", UserDao.getInstance().name);
        // next time Utils.goLogin opens the WeChat-first screen
        assertTrue((Boolean) SPUtils.get("isWeixinInstalled", false));
    }

    @Test
    public void qqSignIn() {
        LoginActivity screen = openLogin();
        // The same terms tick is needed before the QQ button.
        screen.findViewById(R.id.m_choice_iv).performClick();
        screen.findViewById(R.id.qq).performClick();
        idleUntil("the QQ sign-in", screen::isFinishing);

        assertTrue(UserDao.getInstance().isLogin());
        assertEquals("qq", UserDao.getInstance().authType);
        assertEquals("QQ用户", UserDao.getInstance().name);
    }

    @Test
    public void weChatSignInFromTheWeChatFirstScreen() {
        // The WeChat-first screen is opened directly, as the sign-in helper does once WeChat is
        // known to be installed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreLoginActivity.class);
        PreLoginActivity screen = Robolectric.buildActivity(PreLoginActivity.class, intent).setup().get();
        // Here the consent dialog comes before the WeChat sign-in, unlike the tick used on the
        // other screen.
        screen.findViewById(R.id.sign_weixin_btn).performClick();
        idleUntil("the consent dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Waits on the stored user rather than on finishing, then checks that the screen closed as
        // well.
        idleUntil("the WeChat sign-in", () -> UserDao.getInstance().isLogin());

        assertTrue(screen.isFinishing());
        assertEquals("weixin", UserDao.getInstance().authType);
    }
}
