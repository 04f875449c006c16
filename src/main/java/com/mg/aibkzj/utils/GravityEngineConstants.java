/*
 * Holds the analytics access token, read once at class initialization from SPUtils key
 * YL_ACCESS_TOKEN. EnvConfig's test flag picks which default is used when that key is absent.
 */
package com.mg.aibkzj.utils;

import com.mg.aibkzj.EnvConfig;

public class GravityEngineConstants {

    public static final String ACCESS_TOKEN = getToken();

    private static String getToken() {
        if (EnvConfig.isTestEnvironment()) {
            return (String) SPUtils.get("YL_ACCESS_TOKEN","YOUR_TEST_ACCESS_TOKEN");
        }else {
            return (String) SPUtils.get("YL_ACCESS_TOKEN","YOUR_ACCESS_TOKEN");
        }
    }
}
