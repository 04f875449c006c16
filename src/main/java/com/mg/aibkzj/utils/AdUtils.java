/*
 * Reads install attribution data from app-store content providers. getTrackId queries one provider
 * for a package and returns its track id only if the recorded start time is under 30 days old.
 * readChannel first returns a channel cached in SharedPreferences. Otherwise it asks another
 * provider through ContentResolver.call and caches a successful answer with save, so later calls
 * skip the provider.
 */
package com.mg.aibkzj.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mg.aiassistant.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class AdUtils {

    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    private static final int INDEX_TRACKID = 4;

    public static String getTrackId(String packageName) {
        String str = null;
        Cursor cursor = null;
        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver resolver = BaseApplication.getInstance().getContentResolver();
        String[] argArrays = new String[]{packageName};
        try {
            // The package name goes in as selection arguments with no selection string. A null
            // cursor leaves str null.
            cursor = resolver.query(uri, null, null, argArrays, null);
            if (cursor != null) {
                // Only the first row is read. On an empty cursor the getString calls throw, and
                // the catch turns that into a null result.
                cursor.moveToFirst();
                // Columns 3 and 4 are both read, so at least five columns are required; with
                // fewer, str stays null.
                if (cursor.getColumnCount() > 4) {
                    String linkTime = cursor.getString(3);
                    // Column 3 is compared with seconds since the epoch. Example: 60*60*24*30 =
                    // 2,592,000 seconds, so a start time 31 days old returns an empty string and
                    // one 29 days old goes on. A non-numeric time throws and gives null.
                    if ((System.currentTimeMillis() / 1000) - Long.parseLong(linkTime) > 60 * 60 * 24 * 30) {
                        if (cursor != null) {
                            cursor.close();
                            cursor = null;
                        }
                        return "";
                    }

                    str = cursor.getString(4);
                }
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        } finally {
            // The finally block closes the cursor on every path that still holds it, including the
            // early return. The null assignments above keep it from being closed twice.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(str)) {
            try {
                new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Result is null when there is no data or an error, an empty string when the entry is too
        // old, and otherwise the raw column text.
        return str;
    }


    private static String read(Context context) {
        // Uses the same private preferences file and "channel" key as save, so the two must change
        // together.
        SharedPreferences sp = context.getSharedPreferences("com.bbk.appstore_install_referrer", Context.MODE_PRIVATE);
        return sp.getString("channel", null);
    }

    public static String readChannel(Context context, String pkgName) {
        String channel = read(context);
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        try {
            Uri uri = Uri.parse("content://com.bbk.appstore.provider.appstatus");
            Bundle bundle = new Bundle();
            bundle.putString("package_name", pkgName);
            // The returned Bundle's channelValue is a JSON string. A code of 0 means value holds
            // the channel.
            Bundle content = context.getContentResolver().call(uri, "read_channel", null, bundle);
            if (content != null) {
                String channelValue = content.getString("channelValue");
                Log.i("channel", "channelValue:" + channelValue);
                JSONObject object = new JSONObject(channelValue);
                int code = object.optInt("code");
                if (code == 0) {
                    channel = object.optString("value");
                    save(context, channel);
                    Log.i("appInfo", "value:" + channel);
                } else {
                    // On a non-zero code the message text is returned in place of a channel but is
                    // not cached, so the next call asks the provider again.
                    channel = object.optString("message");
                    Log.i("appInfo", "message:" + channel);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing provider or invalid JSON, is logged, and the method
            // returns whatever the cache lookup gave.
            e.printStackTrace();
        }
        return channel;
    }

    private static void save(Context context, String channel) {
        SharedPreferences sp = context.getSharedPreferences("com.bbk.appstore_install_referrer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("channel", channel);
        // apply writes to disk in the background, but the in-memory value is visible to read at
        // once in this process.
        editor.apply();
    }
}
