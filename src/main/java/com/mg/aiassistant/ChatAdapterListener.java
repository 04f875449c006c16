/*
 * Default methods let any implementing screen or adapter show short toasts, decide whether a touch
 * falls outside a text field, hide the soft keyboard and post work to the main thread. Every toast
 * variant ends in toast, so each needs BaseApplication.appContext to be set first. Delayed posts
 * share ActivityCallback.MAIN_HANDLER and use the implementer as their token.
 */
package com.mg.aiassistant;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

/** What screens and adapters share: a short message, the soft keyboard and work for the main thread. */
public interface ChatAdapterListener {

    default void toast(String message) {
        Toast.makeText(BaseApplication.appContext, message, Toast.LENGTH_SHORT).show();
    }

    default void showToast(String message) {
        toast(message);
    }

    default void showToast(int resId) {
        toast(BaseApplication.appContext.getString(resId));
    }

    default void showToastRes(int resId) {
        showToast(resId);
    }

    default void showMessage(String message) {
        toast(message);
    }

    default void showMessageRes(int resId) {
        showToast(resId);
    }

    /** True when the touch lands outside the focused text field. */
    default boolean shouldHideKeyboard(View v, MotionEvent event) {
        // A view that is not a text field never counts as touched outside.
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        // Edges count as inside: for a field at left 100 with width 200, x = 300 is inside and x =
        // 301 is outside.
        return x < location[0] || x > location[0] + v.getWidth()
                || y < location[1] || y > location[1] + v.getHeight();
    }

    default void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the input method service is unavailable, nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    default boolean postDelayed(Runnable runnable, long delayMillis) {
        // Posting with this as the token lets MAIN_HANDLER.removeCallbacksAndMessages(this) drop
        // the work before it runs; the result is false when the main looper is quitting.
        return ActivityCallback.MAIN_HANDLER.postAtTime(runnable, this, android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    default boolean runOnUi(Runnable runnable) {
        // Unlike postDelayed, this uses a new handler and no token, so such work cannot be removed
        // by token.
        return new Handler(Looper.getMainLooper()).post(runnable);
    }

    default void runOnUiThread(Runnable runnable) {
        runOnUi(runnable);
    }

    /** Frees what the screen part holds when it goes; nothing by default. */
    default void release() {
    }
}
