package com.mg.aiassistant;

public class AppConstants {

    /** The channel the app was built for. */
    public static String defaultChannel = BuildConfig.FLAVOR;

    /** Handler message that sends a finished rewrite through the sensitivity check. */
    public static final int defaultTimeout = 4000;

    /** The Android ID, fetched once by Utils. */
    public static String currentOaid;

    public static boolean isBanned;

    public static boolean enableFlag;
}
