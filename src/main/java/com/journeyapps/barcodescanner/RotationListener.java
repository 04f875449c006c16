/*
 * Keeps track of the display rotation, using device orientation events as a trigger, and reports
 * each new rotation value to one callback. listen() resets any earlier session, builds an
 * orientation listener that reads the current display rotation on each event, and records a
 * baseline rotation. stop() disables that listener and clears the shared fields, which makes any
 * event that is still queued do nothing.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public class RotationListener {

    private WindowManager windowManager;

    private OrientationEventListener orientationEventListener;

    private RotationCallback callback;

    /**
     * The last rotation reported or read as the baseline, so that the callback fires only when the
     * value actually differs.
     */
    private int lastRotation = Surface.ROTATION_0;

    /**
     * Stop listening for orientation changes
     */
    public void stop() {
        if(orientationEventListener != null) {
            orientationEventListener.disable();
        }
        orientationEventListener = null;
        windowManager = null;
        callback = null;
    }


    /**
     * Start listening for orientation changes
     * @param context a context for registering the listener
     * @param listener the listener to report the rotation to
     */
    public void listen(Context context, RotationCallback listener) {
        // Calling stop() first means repeated listen() calls never leave an older orientation
        // listener enabled.
        stop();
        // Holds the application context rather than the caller's context, so the listener does not
        // keep an activity alive.
        context = context.getApplicationContext();
        this.callback = listener;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        orientationEventListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Reads the fields into locals because stop() may null them at any moment; a
                // stopped listener returns early.
                WindowManager wm = RotationListener.this.windowManager;
                RotationCallback rl = RotationListener.this.callback;
                if (RotationListener.this.windowManager == null || rl == null) {
                    return;
                }
                int rotation = wm.getDefaultDisplay().getRotation();

                if(rotation != RotationListener.this.lastRotation) {
                    RotationListener.this.lastRotation = rotation;
                    rl.onRotationChanged(rotation);
                }
            }
        };
        orientationEventListener.enable();
        // Takes the baseline after enabling, so the first event reports only a real change from
        // this rotation.
        lastRotation = windowManager.getDefaultDisplay().getRotation();
    }
}
