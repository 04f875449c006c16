// Stand-in for cn.gravity.android.GEConfig (GravityEngine analytics SDK, not served here): the
// start settings of the SDK, held and not sent anywhere.
package cn.gravity.android;

import android.content.Context;

public class GEConfig {
    public enum ModeEnum {
        DEBUG
    }

    private final String accessToken;
    private ModeEnum mode;

    private GEConfig(String accessToken) {
        this.accessToken = accessToken;
    }

    public static GEConfig getInstance(Context context, String accessToken) {
        return new GEConfig(accessToken);
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}
