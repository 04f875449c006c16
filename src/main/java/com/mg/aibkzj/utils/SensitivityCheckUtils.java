package com.mg.aibkzj.utils;

import android.content.Context;

import com.mg.app.network.ApiCallbacks;
import com.mg.app.network.TextModerationClient2;

public class SensitivityCheckUtils {

    private SensitivityCheckUtils() {
    }

    /**
     * Checks the text with the moderation service. The callback gets 0 (passed), 1 (with the
     * hit words) or 2 (the check failed), on a background thread.
     */
    public static void sensitivityCheck(Context context, String content, ApiCallbacks.SensitivityCallback callback) {
        new TextModerationClient2(context).checkText(content, callback);
    }
}
