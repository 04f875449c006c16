// Stand-in for com.dmcbig.mediapicker.PickerActivity (the dmcbig MediaPicker library, not served here):
// lists the images (select_mode 100) or videos (select_mode 102) found in the media store, or else in
// external storage, and returns the tapped ones, up to max_select_count, as the "select_result" list.
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PickerActivity extends Activity {
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi");

    private final ArrayList<Media> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any mode but 102, including 101, lists only images. In the library, 101 lists images and
        // videos together.
        boolean video = getIntent().getIntExtra("select_mode", 100) == 102;
        int maxSelectCount = getIntent().getIntExtra("max_select_count", 1);
        List<String> paths = query(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (paths.isEmpty()) {
            scan(Environment.getExternalStorageDirectory(), video ? VIDEO_TYPES : IMAGE_TYPES, paths);
        }

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        // Returns as soon as max_select_count taps are reached, and a row tapped twice is added
        // twice. The library lets a choice be unchecked and returns the checked items when its
        // done button is pressed.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selected.add(new Media(paths.get(position)));
            if (selected.size() >= maxSelectCount) {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", selected));
                finish();
            }
        });
        setContentView(listView);
    }

    private List<String> query(Uri uri) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }

    private void scan(File dir, List<String> types, List<String> paths) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                scan(file, types, paths);
            } else if (types.contains(name.substring(name.lastIndexOf('.') + 1))) {
                paths.add(file.getPath());
            }
        }
    }
}
