package com.mg.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.network.rxhttp.ApiConfig;
import com.mg.aiassistant.BaseApplication;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.manager.pay.WechatPayManager;
import com.mg.aibkzj.network.bean.ModelBean;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.ModelStyleManager;
import com.mg.app.manager.ServerConfig;
import com.mg.app.manager.TokenManager;
import com.mg.app.manager.VipPayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The network jobs of the app's own network and manager classes, sent with the client initSdks
 * installs (DES envelope) to the server stand-in: settings (1145), token (1106), model list (1185),
 * SMS code (1057) and sign-in (1090), payment info (1042), and an order (1039) that stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * idleFor moves Robolectric's clock in 50 ms steps and runs whatever callbacks are due. The 20
     * ms sleep gives network threads real time to progress. The 15 s limit is measured on the wall
     * clock.
     */
    private static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void signsInFetchesModelsAndStaysUnpaid() {
        System.setProperty("aiassistant.server", StandInServer.start());
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.initSdks();
        UserDao.getInstance(app);
        // An empty user id starts the run signed out.
        UserDao.userId = "";

        // A one-element array lets the lambda set a flag that the wait below can read.
        boolean[] configDone = new boolean[1];
        ServerConfig.getInstance(app).fetchConfig(() -> configDone[0] = true);
        idleUntil("the settings fetch to finish", () -> configDone[0]);

        // Clearing the stored token and forcing a refresh means the wait below ends only once the
        // server has returned a token.
        SPUtils.put("access_token", "");
        TokenManager.getInstance().refreshToken(true);
        idleUntil("the token", () -> !"".equals(SPUtils.get("access_token", "")));

        List<ModelBean> models = new ArrayList<>();
        ModelStyleManager.getInstance().loadModels(new ApiCallbacks.ModelListCallback<ModelBean>() {
            @Override
            public void onSuccess(List<ModelBean> list) {
                models.addAll(list);
            }

            @Override
            public void onError(String msg) {
                fail(msg);
            }
        });
        idleUntil("the model list", () -> !models.isEmpty());
        assertEquals("2", models.get(0).getModelId());

        String phone = "13800138000";
        String[] code = new String[1];
        new SmsCodeSender(app).sendSmsCode(new ApiCallbacks.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                code[0] = result;
            }

            @Override
            public void onFailed(String msg) {
                fail(msg);
            }
        }, phone);
        idleUntil("the SMS code", () -> code[0] != null);
        // The code comes back through onSuccess as exactly four digits.
        assertTrue(code[0].matches("[0-9]{4}"));

        String[] signedIn = new String[1];
        // Most arguments repeat the phone number. A successful sign-in must leave UserDao signed
        // in with that phone.
        new AuthClient(app).login(new AuthClient.AuthListener() {
            @Override
            public void onSuccess(String message) {
                signedIn[0] = message;
            }

            @Override
            public void onFailed(String message) {
                fail(message);
            }
        }, "SMS", phone, phone + "aibkzj", phone, "", "", phone, "", "", "", phone);
        idleUntil("the sign-in", () -> signedIn[0] != null);
        assertTrue(UserDao.getInstance().isLogin());
        assertEquals(phone, UserDao.getInstance().phone);

        boolean[] paymentInfo = new boolean[1];
        // Payment info (1042) for a user who has just signed in: charging is off and the coin
        // count is 3.
        VipPayManager.getInstance(app).requestVipPay("", new VipPayManager.PayVipListener() {
            @Override
            public void onSuccess() {
                paymentInfo[0] = true;
            }
        });
        idleUntil("the payment info", () -> paymentInfo[0]);
        assertFalse(ChargeManager.getInstance().canCharge());
        assertEquals(3, CoinManager.getInstance().getCoin());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An order that is never paid; the wait ends on the unfinished-payment toast.
        WechatPayManager.getInstance(activity).pay("vip_month", "vip", 30, 30, activity);
        idleUntil("the payment to end", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The flag is reset so that the next wait ends on the second fetch and not on the first.
        paymentInfo[0] = false;
        VipPayManager.getInstance(app).requestVipPay("", new VipPayManager.PayVipListener() {
            @Override
            public void onSuccess() {
                paymentInfo[0] = true;
            }
        });
        idleUntil("the payment info after paying", () -> paymentInfo[0]);
        // Even after the unpaid order, the fresh payment info still leaves charging off.
        assertFalse(ChargeManager.getInstance().canCharge());
    }

    @Test
    public void aWritingRequestWhoseConnectionFailsEndsInAFailure() {
        System.setProperty("aiassistant.server", StandInServer.start());
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.initSdks();
        Screens.signIn("13800138001");

        // the continuation request (1009) of the writing screens, to a port where nothing listens
        String server = ApiConfig.tuiWenUrl;
        ApiConfig.tuiWenUrl = "http://127.0.0.1:1";
        try {
            String[] failed = new String[1];
            ApiClient.requestDefault(app, "1009", "{\"promptId\":\"149\",\"content\":\"今天去公园散步\",\"conditions\":[\"300字\"]}", 0,
                    new ApiCallbacks.ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            fail(result);
                        }

                        @Override
                        public void onFailed(String msg) {
                            failed[0] = msg;
                        }
                    });
            idleUntil("the failure", () -> failed[0] != null);
            // A failed connection reaches onFailed with the generic failure message.
            assertEquals("数据获取失败", failed[0]);
        } finally {
            ApiConfig.tuiWenUrl = server;
        }
        // the app's repeat guard (Utils.isFastDoubleClick, 800 ms) is one clock for all requests
        long guard = System.currentTimeMillis() + 800;
        // Waiting out the 800 ms keeps the next request, in this test or a later one, from being
        // dropped as a repeat.
        idleUntil("the repeat guard to pass", () -> System.currentTimeMillis() > guard);
    }
}
