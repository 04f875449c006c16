// Stand-in for cn.gravity.android.GravityEngineSDK (GravityEngine analytics SDK, not served here):
// tracking records nothing; initialize succeeds (onSuccess on the main looper).
package cn.gravity.android;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.List;

public class GravityEngineSDK {
    public enum AutoTrackEventType {
        APP_INSTALL,
        APP_END,
        APP_CRASH,
        APP_VIEW_SCREEN,
        APP_CLICK
    }

    private final GEConfig config;

    private GravityEngineSDK(GEConfig config) {
        this.config = config;
    }

    public static GravityEngineSDK setupAndStart(GEConfig config) {
        return new GravityEngineSDK(config);
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
    }

    public void initialize(String accessToken, String clientId, String name, String channel,
            final InitializeCallback callback, boolean enableSyncAttribution) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new JSONObject(), new JSONObject()));
    }

    /** The argument is the Fragment whose screen is viewed. */
    public void trackViewScreen(Object fragment) {
    }
}
