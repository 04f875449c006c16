/*
 * A single shared holder of the values each request carries, filled by init from the application
 * context, the build and the Android ID. Every field stays null until init runs, and init needs
 * BaseApplication.appContext to be set.
 */
package com.mg.aiassistant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

/** The device and install values every request carries. */
public class DeviceInfo {

    private static final DeviceInfo instance = new DeviceInfo();

    public String sha1;
    public String deviceId;
    public String osId;
    public String version;
    public String userAgent;
    public String sign;
    public String deviceModelInfo;

    public static DeviceInfo getInstance() {
        return instance;
    }

    @SuppressLint("HardwareIds")
    public void init() {
        Context context = BaseApplication.appContext;
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // SHA-1, as lowercase hex, of the package name followed by the Android ID.
        sha1 = digest("SHA-1", context.getPackageName() + deviceId);
        osId = Build.VERSION.RELEASE;
        version = BuildConfig.VERSION_NAME;
        userAgent = Build.MODEL;
        deviceModelInfo = Build.MANUFACTURER + " " + Build.MODEL;
        // Must come after sha1: sign is the MD5 of sha1 followed by deviceId, so the two lines
        // cannot swap.
        sign = digest("MD5", sha1 + deviceId);
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // A digest failure yields an empty string instead of an exception, so init always
            // fills every field.
            return "";
        }
    }
}
