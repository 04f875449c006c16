/*
 * A static wrapper over android.util.Log. The overloads differ only in level and in whether the
 * tag is given, and saveLogFile also appends the message to a file.
 */
package com.mg.aibkzj.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's one static logger. Every message goes to android.util.Log under TAG, or under the
 * tag given.
 */
public class Logger {
    /**
     * The tag used by every overload that takes no tag.
     */
    public static final String TAG = "aibkzj";

    private Logger() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null" before it is passed to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Logs the message as an error and appends it, with the time, to log.txt in
     * CommonConfig.getLogPath().
     */
    public static void saveLogFile(String msg) {
        Log.e(TAG, String.valueOf(msg));
        // The folder is created on each call if it is missing, so the first write needs no setup.
        File dir = new File(CommonConfig.getLogPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The pattern gives year-month-day, then 24-hour time to the second.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // true opens the file in append mode, so earlier lines stay; each entry ends with a
        // newline.
        try (FileWriter writer = new FileWriter(new File(dir, "log.txt"), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            // A write failure goes only to Log and is not thrown, so the caller goes on.
            Log.e(TAG, "saveLogFile: " + e.getMessage());
        }
    }
}
