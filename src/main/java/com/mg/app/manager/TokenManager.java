/*
 * Keeps a cached access token in SPUtils up to date. startAutoRefresh schedules
 * refreshToken(false) to run at once and then every 30 minutes. A refresh that is not forced
 * returns early while the stored expiry, in seconds, is more than an hour away. Otherwise request
 * "1106" is sent, and the returned token and expiry are stored. A forced call always sends the
 * request.
 */
package com.mg.app.manager;

import com.mg.aiassistant.BaseApplication;
import com.mg.app.network.ApiClient;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenManager {
    private static volatile TokenManager instance;

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public void startAutoRefresh() {
        // Each call creates its own Timer thread and schedule, so calling this twice runs two
        // independent refresh loops.
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                refreshToken(false);
            }
        }, 0, 30 * 60 * 1000); // 0-启动时执行, 30*60*1000-30分钟周期
    }

    public void refreshToken(boolean isRefresh) {
        if (!isRefresh) {
            // The cast requires the stored value to be a Long, which matches what onSuccess
            // writes. The default 0 makes an unset expiry always look due.
            Long expires_time = (Long) SPUtils.get("token_expires_time", 0l);
            Long nowTime = System.currentTimeMillis() / 1000;
            // For example, with expiry 10000 and now 5000, the gap of 5000 exceeds 3600, so it
            // returns. At now 7000 the gap is 3000, so the token is refreshed.
            if (expires_time - nowTime > 60 * 60) {
                String access_token = (String) SPUtils.get("access_token", "");
                return;
            }
        }
        Map<String, String> paramsInfo = new HashMap<>();
        ApiClient.request(BaseApplication.getInstance(), "1106", "", new ApiCallbacks.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject tokenJson = new JSONObject(result);
                    String access_token = tokenJson.getString("access_token");
                    // Divided by 1000 so that the stored expiry shares the seconds unit used for
                    // nowTime above.
                    Long expires_time = tokenJson.getLong("expires_time") / 1000;
                    SPUtils.put("token_expires_time", expires_time);
                    SPUtils.put("access_token", access_token);
                } catch (JSONException e) {
                    // If parsing fails, both stored values stay unchanged, and the next timer tick
                    // tries again.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }
}
