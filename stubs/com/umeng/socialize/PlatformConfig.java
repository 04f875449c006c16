// Stand-in for com.umeng.socialize.PlatformConfig (Umeng share SDK, not served here): the platform
// keys are taken and kept nowhere.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
