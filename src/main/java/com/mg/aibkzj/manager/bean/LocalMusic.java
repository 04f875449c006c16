/*
 * Reads all audio entries from the external media store into Mp3Info objects and formats play
 * times as minutes and seconds.
 */
package com.mg.aibkzj.manager.bean;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.mg.aibkzj.network.bean.Mp3Info;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The audio files of the device's media store.
 */
public class LocalMusic {

    public static List<Mp3Info> getMp3Infos(Context context) {
        List<Mp3Info> list = new ArrayList<>();
        // Null projection asks for every column; sorting by DATE_ADDED descending puts the newest
        // files first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            // Without a cursor the result is an empty list rather than null.
            return list;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        while (cursor.moveToNext()) {
            Mp3Info info = new Mp3Info();
            // getColumnIndexOrThrow throws if a column is missing, instead of reading from index
            // -1.
            info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
            info.setArtist(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
            info.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
            info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
            info.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
            long added = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));
            // DATE_ADDED is in seconds while Date takes milliseconds, hence the factor of 1000;
            // the day is formatted in the device's time zone.
            info.setCreateTime(format.format(new Date(added * 1000)));
            list.add(info);
        }
        cursor.close();
        return list;
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 65000 as "01:05".
     */
    public static String formatTime(int ms) {
        // Integer division drops leftover milliseconds, and minutes are not capped at 60, so
        // 3725000 gives "62:05".
        int seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
