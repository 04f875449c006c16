// Stand-in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (one-click phone sign-in SDK, not
// served here). It answers like a user who allowed the sign-in: the environment check passes
// (code 600024) and getLoginToken hands the listener a success (code 600000) with a token, which
// the app sends to its server to learn the phone number. Answers come on the main looper.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;

    private final Reporter reporter = new Reporter();

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void checkEnvAvailable(int type) {
        answer("600024", "终端支持认证", null);
    }

    public void getLoginToken(Context context, int timeout) {
        answer("600000", "获取token成功", "standin-" + UUID.randomUUID());
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void answer(String code, String msg, String token) {
        Map<String, String> ret = new LinkedHashMap<>();
        ret.put("code", code);
        ret.put("msg", msg);
        ret.put("token", token);
        final String json = new Gson().toJson(ret);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onTokenSuccess(json);
            }
        });
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
