/*
 * Rotates camera bitmaps and writes them to disk as JPEG files.
 */
package com.mg.aibkzj.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns and saves the photos the camera screen takes.
 */
public class CameraImageUtils {

    /**
     * Null or a 0-degree turn returns the same object; otherwise a new filtered bitmap is made,
     * turned clockwise, so 90 swaps width and height.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Null writes no file; otherwise it writes full-quality JPEG, and try-with-resources closes
     * the stream even when writing fails, while IOException still reaches the caller.
     */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
    }
}
