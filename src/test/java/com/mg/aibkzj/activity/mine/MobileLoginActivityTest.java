/*
 * Checks phone sign-in on the mobile sign-in screen: an empty or malformed phone is refused on
 * both the sign-in and the code buttons, a wrong code is refused without signing in, and the code
 * the server sent signs the user in and closes the screen. Before each test the server is set, the
 * user signed out and the screen opened, and the two input fields are kept for the tests to fill.
 * The code sent is read from the screen's smsAuthCode field once the request has come back.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Phone sign-in (MobileLoginActivity): the phone and the SMS code are checked, then 1057 and 1090. */
@RunWith(RobolectricTestRunner.class)
public class MobileLoginActivityTest {

    /**
     * Fresh for each test, set up by the method below.
     */
    private MobileLoginActivity screen;
    private EditText phone;
    private EditText code;

    /**
     * Runs before each test, so each one starts signed out on a newly built screen.
     */
    @Before
    public void openScreen() {
        Screens.useServerStandIn();
        Screens.signedOut();
        // LoginActivity's "手机号登录" sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileLoginActivity.class);
        screen = Robolectric.buildActivity(MobileLoginActivity.class, intent).setup().get();
        phone = screen.findViewById(R.id.m_phone_et);
        code = screen.findViewById(R.id.m_code_et);
    }

    /**
     * Taps sign-in and runs the looper once so the check's toast is shown before the test reads
     * it.
     */
    private void tapLogin() {
        screen.findViewById(R.id.m_login_tv).performClick();
        idleUntil("the login tap", () -> true);
    }

    @Test
    public void emptyPhoneBadPhoneAndWrongCodeAreRefused() throws Exception {
        // With no phone at all the first check to fail is the empty phone.
        tapLogin();
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());

        // Seven digits fail the phone format check.
        phone.setText("1234567");
        tapLogin();
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());

        // Asking for a code with the same bad phone is refused with the same toast, so no code is
        // requested.
        screen.findViewById(R.id.m_code_tv).performClick();
        idleUntil("the code tap", () -> true);
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());

        phone.setText("13812340001");
        Thread.sleep(850); // the app drops a second tap within 800 ms
        screen.findViewById(R.id.m_code_tv).performClick();
        // The code arrives from the server in the background; the screen stores it in smsAuthCode
        // when it does.
        idleUntil("the SMS code", () -> screen.smsAuthCode != null);
        assertEquals("验证码已发送!", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.m_choice_iv).performClick(); // agree to the terms
        // Picks a code that surely differs from the one sent: if the server sent 0000 the test
        // types 1111, otherwise 0000.
        code.setText("0000".equals(screen.smsAuthCode) ? "1111" : "0000");
        tapLogin();
        assertEquals("验证码不正确!", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the screen open and leaves no user stored.
        assertFalse(screen.isFinishing());
        assertFalse(UserDao.getInstance().isLogin());
    }

    @Test
    public void theRightCodeSignsInAndClosesTheScreen() throws Exception {
        phone.setText("13812340002");
        // Waits past the window in which the app drops a repeated tap, since the setup may count
        // as an earlier one.
        Thread.sleep(850);
        screen.findViewById(R.id.m_code_tv).performClick();
        idleUntil("the SMS code", () -> screen.smsAuthCode != null);

        screen.findViewById(R.id.m_choice_iv).performClick();
        // Typing back exactly the code sent is what a user reading the SMS would do.
        code.setText(screen.smsAuthCode); // the code the SMS brought
        tapLogin();
        idleUntil("the sign-in", screen::isFinishing);

        assertTrue(UserDao.getInstance().isLogin());
        // The stored phone is the one typed, not one from the device.
        assertEquals("13812340002", UserDao.getInstance().phone);
    }
}
