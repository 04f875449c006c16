/*
 * Checks the customer-service QR screen. After sign-in it loads a code, stores it in SPUtils under
 * CreateQyQrCode followed by the user id, shows the picture in qr_iv and saves it to the gallery
 * once storage permission is granted. A stored code whose expire_time is already past is replaced
 * with a new one. Both tests treat screen.qrCodeBean becoming non-null as the sign that loading is
 * done.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The customer-service QR code (WeChatServiceActivity, 1186): shown, kept until it expires, saved. */
@RunWith(RobolectricTestRunner.class)
public class WeChatServiceActivityTest {

    @Before
    public void server() {
        Screens.useServerStandIn();
    }

    private static WeChatServiceActivity openService() {
        // MINE's "联系客服" sends a plain intent once signed in
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeChatServiceActivity.class);
        return Robolectric.buildActivity(WeChatServiceActivity.class, intent).setup().get();
    }

    @Test
    public void theServersCodeIsShownKeptAndSaved() {
        Screens.signIn("13812340501");
        WeChatServiceActivity screen = openService();
        idleUntil("the QR code", () -> screen.qrCodeBean != null);

        assertTrue(screen.qrCodeBean.getQr_code().contains("/image/qr-"));
        assertTrue(screen.qrCodeBean.getExpire_time() > System.currentTimeMillis());
        // The stored entry is keyed by the user id, so it belongs to the account signed in above.
        String kept = (String) SPUtils.get("CreateQyQrCode" + UserDao.userId, "");
        assertTrue(kept.contains(screen.qrCodeBean.getQr_code()));
        idleUntil("the QR picture", () -> ((ImageView) screen.findViewById(R.id.qr_iv)).getDrawable() != null);

        // Granted before the tap; the test expects the save to succeed and post its toast without
        // any permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.save_tv).performClick();
        idleUntil("the saving", () -> ShadowToast.getLatestToast() != null);
        assertEquals("成功保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredCodeIsAskedForAgain() {
        Screens.signIn("13812340502");
        SPUtils.put("CreateQyQrCode" + UserDao.userId,
                "{\"qr_code\":\"http://old.example/qr.png\",\"expire_in\":60,\"expire_time\":1000}");
        WeChatServiceActivity screen = openService();
        idleUntil("a new QR code", () -> screen.qrCodeBean != null);

        // The code now comes from the server, not from the stored entry that pointed elsewhere.
        assertTrue(screen.qrCodeBean.getQr_code().contains("/image/qr-"));
        assertTrue(screen.qrCodeBean.getExpire_time() > System.currentTimeMillis());
    }
}
