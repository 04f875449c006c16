// Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK, not served here): holds the
// image to share (a bitmap, a file or a URL).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object image;

    public UMImage(Context context, Bitmap bitmap) {
        this.image = bitmap;
    }

    public UMImage(Context context, File file) {
        this.image = file;
    }

    public UMImage(Context context, String url) {
        this.image = url;
    }
}
