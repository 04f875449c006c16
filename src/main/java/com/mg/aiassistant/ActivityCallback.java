package com.mg.aiassistant;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** A screen part that can be cleared, and that runs delayed work it drops when it is released. */
public interface ActivityCallback {

    Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    default void clear() {
    }

    default void clearCache() {
    }

    default void runDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis);
    }

    default void releaseResources() {
        MAIN_HANDLER.removeCallbacksAndMessages(this);
    }

    default void removeAllCallbacks() {
        MAIN_HANDLER.removeCallbacksAndMessages(this);
    }

    /** Drops what the stream's events queued for this part (its delayed work). */
    default void removeEventListener() {
        MAIN_HANDLER.removeCallbacksAndMessages(this);
    }
}
