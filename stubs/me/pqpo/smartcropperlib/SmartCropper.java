// Stand-in for me.pqpo.smartcropperlib.SmartCropper (the SmartCropper library, not served here):
// instead of detecting the document's edges, scan returns the bitmap's own four corners.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Point;

public class SmartCropper {

    public static Point[] scan(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }
}
