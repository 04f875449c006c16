/*
 * Wraps the Glide RequestManager for one Context, and with() builds a new wrapper on each call.
 * Every other method returns a fresh RequestBuilder, either for a Bitmap or for a Drawable, which
 * the caller configures further.
 */
package com.mg.baseutils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** Image loading over Glide: ImageLoader.with(context) then a request to load(...).into(view). */
public class ImageLoader {
    private final RequestManager requestManager;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return requestManager.asBitmap();
    }

    public RequestBuilder<Drawable> request() {
        return requestManager.asDrawable();
    }

    /**
     * Same as request(): a new drawable request on each call.
     */
    public RequestBuilder<Drawable> newRequest() {
        return request();
    }

    /**
     * Glide shows this drawable resource until the load finishes.
     */
    public RequestBuilder<Drawable> placeholder(int resId) {
        return request().placeholder(resId);
    }
}
