// Stand-in for com.umeng.socialize.utils.DeviceConfig (Umeng share SDK, not served here): reads
// the device's Android ID from the system settings.
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {
    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
