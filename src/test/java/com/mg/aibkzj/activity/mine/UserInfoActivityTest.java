/*
 * Exercises the profile screen with a user signed in through Screens: saving an edited name,
 * refusing an empty one, signing out, and binding a phone to an account registered without one.
 * Asynchronous work is awaited with idleUntil, and results are read from UserDao's fields, so each
 * test signs in before opening the screen and checks those fields once the screen is done. The
 * binding test moves from the profile to BindMobileActivity, requests an SMS code, tries a wrong
 * code and then the right one, and finally signs in with the new phone to show it reaches the same
 * user id.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.app.manager.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile (UserInfoActivity): the name edited and kept by the server (1005), signing out, and
 * binding a phone to an account that has none (BindMobileActivity: 1057, then 1066).
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Before
    public void server() {
        Screens.useServerStandIn();
    }

    /**
     * The intent carries no extras, so each test sets up the signed-in state before opening the
     * screen.
     */
    private static UserInfoActivity openProfile() {
        // MINE's header sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    /** Signs in as a WeChat account of its own (1090 with weixin), which has no phone. */
    private static void signInWithWeChat(String openName) {
        // Starts signed out; the empty telephone below yields an account with no phone, which the
        // binding test depends on.
        Screens.signedOut();
        ParamsInfos params = new ParamsInfos();
        params.authtype = "weixin";
        params.authname = openName;
        params.authpassword = openName + "-openid";
        params.authunionid = openName + "-unionid";
        params.name = "微信用户";
        params.sex = "m";
        params.qq = "";
        params.telephone = "";
        params.weixin = "";
        params.email = "";
        params.photo = "";
        // A one-element array lets the anonymous callback set a flag that the idleUntil lambda can
        // read, since both may only capture effectively final locals.
        final boolean[] done = new boolean[1];
        LoginManager.getInstance(RuntimeEnvironment.getApplication()).register(params, new LoginManager.LoginCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailed(String info) {
                // A failed registration raises an AssertionError that carries the message passed
                // to onFailed.
                throw new AssertionError(info);
            }
        });
        idleUntil("the WeChat sign-in", () -> done[0]);
    }

    @Test
    public void theEditedNameIsKeptByTheServer() {
        Screens.signIn("13812340101");
        UserInfoActivity screen = openProfile();
        EditText name = screen.findViewById(R.id.m_username_et);
        // an SMS account is named after its phone
        assertEquals("13812340101", name.getText().toString());

        name.setText("小明");
        screen.findViewById(R.id.m_save_tv).performClick();
        // Nothing visible marks the end of the update, so the test keeps idling until a full
        // second has passed since the tap.
        long sent = System.currentTimeMillis();
        idleUntil("the update", () -> System.currentTimeMillis() - sent > 1000);

        // signing in again brings the server's copy
        Screens.signIn("13812340101");
        assertEquals("小明", UserDao.getInstance().name);
    }

    @Test
    public void anEmptyNameIsRefused() {
        Screens.signIn("13812340102");
        UserInfoActivity screen = openProfile();
        ((EditText) screen.findViewById(R.id.m_username_et)).setText("");
        screen.findViewById(R.id.m_save_tv).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingOutForgetsTheUser() {
        Screens.signIn("13812340103");
        UserInfoActivity screen = openProfile();
        screen.findViewById(R.id.m_right_tv).performClick(); // 退出
        idleUntil("the sign-out", screen::isFinishing);

        assertFalse(UserDao.getInstance().isLogin());
        assertEquals("-1", CommonSetting.instance().getVipStatus());
    }

    @Test
    public void anAccountWithoutPhoneBindsOne() throws Exception {
        // System.nanoTime makes the name unique, so each run registers a new account that has no
        // phone.
        signInWithWeChat("bind-" + System.nanoTime());
        UserInfoActivity profile = openProfile();
        EditText phoneField = profile.findViewById(R.id.m_phone_et);
        // Without a phone, the field shows this prompt instead of a number.
        assertEquals("绑定手机号", phoneField.getText().toString());

        phoneField.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());
        // The profile closes itself when it hands over to the binding screen.
        assertTrue(profile.isFinishing());

        // Built from the captured intent, so the binding screen receives whatever the profile put
        // into it.
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, next).setup().get();
        bind.mPhoneEt.setText("13912340104");
        Thread.sleep(850); // the app drops a second request within 800 ms
        bind.mCodeTv.performClick();
        idleUntil("the SMS code", () -> bind.authCode != null);
        assertEquals("验证码已发送!", ShadowToast.getTextOfLatestToast());

        // Picks a code that is certain to differ from the one received: 1111 if the real code is
        // 0000, otherwise 0000.
        bind.mCodeEt.setText("0000".equals(bind.authCode) ? "1111" : "0000");
        bind.findViewById(R.id.m_bind_tv).performClick();
        // The wrong code is refused with a toast straight away, before any idling.
        assertEquals("验证码不正确!", ShadowToast.getTextOfLatestToast());

        bind.mCodeEt.setText(bind.authCode);
        idleUntil("the next tap", () -> true); // ButterKnife takes one tap per frame
        bind.findViewById(R.id.m_bind_tv).performClick();
        idleUntil("the binding", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13912340104", UserDao.getInstance().phone);

        // the phone now signs in to the same account
        String userId = UserDao.userId;
        // Signing in with the bound phone must land on the id read just above, showing that the
        // phone joined the existing account rather than creating a new one.
        Screens.signIn("13912340104");
        assertEquals(userId, UserDao.userId);
    }
}
