package com.mg.aibkzj;

import com.mg.aiassistant.BuildConfig;

/** Which server environment the build talks to: debug builds use the test one. */
public class EnvConfig {

    private EnvConfig() {
    }

    public static boolean isTestEnvironment() {
        return BuildConfig.DEBUG;
    }
}
