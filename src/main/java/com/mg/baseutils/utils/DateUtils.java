package com.mg.baseutils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time stamps (in seconds, as text) and their formatting. */
public class DateUtils {
    private static final String FILE_TIME_PATTERN = "yyyyMMddHHmmss";

    private DateUtils() {
    }

    /** Formats a time stamp in seconds, e.g. ("0", "yyyy") gives "1970" in UTC. */
    public static String formatTimestamp(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static String format(String seconds, String pattern) {
        return formatTimestamp(seconds, pattern);
    }

    public static String formatTime(String seconds, String pattern) {
        return formatTimestamp(seconds, pattern);
    }

    /** The time stamp in seconds of a date text in the pattern, or "0" if it doesn't parse. */
    public static String toTimestamp(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "0";
        }
    }

    public static String dateToStamp(String date, String pattern) {
        return toTimestamp(date, pattern);
    }

    public static String parse(String date, String pattern) {
        return toTimestamp(date, pattern);
    }

    /** The current time stamp in seconds. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getTimeStamp() {
        return getTimestamp();
    }

    public static String getTtsTimestamp() {
        return getTimestamp();
    }

    /** The current time as "yyyyMMddHHmmss". */
    public static String getNowTimeString() {
        return new SimpleDateFormat(FILE_TIME_PATTERN, Locale.CHINA).format(new Date());
    }

    public static String getCurrentTime() {
        return getNowTimeString();
    }

    public static String currentTimeString() {
        return getNowTimeString();
    }

    /** A length in milliseconds as "mm:ss", e.g. 83000 gives "01:23". */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
