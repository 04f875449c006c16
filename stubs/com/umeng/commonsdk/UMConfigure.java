// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng common SDK, not served here): init and the
// policy/collection switches record nothing; init only marks the SDK as initialised.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean isInit = false;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        isInit = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static void enableImsiCollection(boolean enable) {
    }

    public static void enableImeiCollection(boolean enable) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
