package com.journeyapps.barcodescanner;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public class RotationListener {

    private WindowManager Kj66B66j6;

    private OrientationEventListener zbZbjkK;

    private kKbKKk_2 bK66b;

    private int KkJj6b = Surface.ROTATION_0;

    /**
     * Stop listening for orientation changes
     */
    public void Jk6JzbBz() {
        if(zbZbjkK != null) {
            zbZbjkK.disable();
        }
        zbZbjkK = null;
        Kj66B66j6 = null;
        bK66b = null;
    }


    /**
     * Start listening for orientation changes
     * @param context a context for registering the listener
     * @param listener the listener to report the rotation to
     */
    public void ZKkZ(Context context, kKbKKk_2 listener) {
        // Stops any earlier listener first, so calling this twice never leaves two listeners
        // enabled.
        Jk6JzbBz();
        context = context.getApplicationContext();
        this.bK66b = listener;
        Kj66B66j6 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        zbZbjkK = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                WindowManager wm = RotationListener.this.Kj66B66j6;
                kKbKKk_2 rl = RotationListener.this.bK66b;
                // The stop method nulls these fields, so a callback arriving after stopping does
                // nothing.
                if (RotationListener.this.Kj66B66j6 == null || rl == null) {
                    return;
                }
                int rotation = wm.getDefaultDisplay().getRotation();

                // The listener is told only when the display rotation changes, not on every sensor
                // reading.
                if(rotation != RotationListener.this.KkJj6b) {
                    RotationListener.this.KkJj6b = rotation;
                    rl.KkJj6b(rotation);
                }
            }
        };
        zbZbjkK.enable();
        // Records the current rotation as the baseline, so callbacks report only changes from it.
        KkJj6b = Kj66B66j6.getDefaultDisplay().getRotation();
    }
}
