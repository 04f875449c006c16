package com.mg.aibkzj.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The external storage root, and a second (removable) storage when one is found. */
public class SDCardHelper {
    private static String secondStorageDirectory;

    private SDCardHelper() {
    }

    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Looks for a second external storage among the app's external files dirs and keeps its
     * root (the part before "/Android/").
     */
    public static void detectSecondStorage(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs.length > 1 && dirs[1] != null) {
            String path = dirs[1].getAbsolutePath();
            int index = path.indexOf("/Android/");
            secondStorageDirectory = index > 0 ? path.substring(0, index) : path;
        }
    }

    /** The second storage found by detectSecondStorage, else the external storage root. */
    public static String getSecondStorageDirectory() {
        return secondStorageDirectory != null ? secondStorageDirectory : getExternalStorageDirectory();
    }
}
