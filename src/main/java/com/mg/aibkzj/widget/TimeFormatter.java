/*
 * Formats a millisecond duration as zero-padded minutes and seconds; for example, 125000 becomes
 * "02:05".
 */
package com.mg.aibkzj.widget;

import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeFormatter {


    /**
     * @return 转换成 分:秒 格式
     */
    public static String formatDuration(long milli) {
        // Minutes are not wrapped at 60, so 3725000 ms gives "62:05".
        return String.format(Locale.getDefault(), "%02d", (int) (milli / 1000L / 60))
                + ":" + String.format(Locale.getDefault(), "%02d", (int) (milli / 1000L % 60));
    }

}
