// Stand-in for com.mingyang.jni.curl.utils.CryptographicUtils (the vendor's native request
// signer, not served here): holds the device and user ids set on it.
package com.mingyang.jni.curl.utils;

import android.content.Context;

public class CryptographicUtils {
    public static final CryptographicUtils INSTANCE = new CryptographicUtils();

    private String deviceId;
    private String userId;

    private CryptographicUtils() {
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId, Context context) {
        this.userId = userId;
    }
}
