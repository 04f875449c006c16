/*
 * A transparent overlay on the camera preview that draws a green square where the user touched and
 * focuses the camera there. focusCamera sets the square and the focusing flag, maps the touch into
 * sensor focus coordinates when the camera supports focus areas, then starts autofocus. On any
 * RuntimeException from the camera the flag and square are cleared; otherwise both stay until the
 * caller clears them.
 */
package com.mg.aibkzj.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import com.mg.app.network.ApiCallbacks.FocusFinishCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera picture: the square of the point being focused. focusCamera focuses the
 * camera on that point and tells the finish callback once the camera has answered.
 */
public class OverCameraView extends View {
    /**
     * Used both as half the side of the drawn square in pixels and as half the focus area in
     * sensor units, where it is 200 of the 2000-wide range.
     */
    private static final int HALF_SIDE = 100;

    private final Paint paint = new Paint();
    private Rect focusRect;
    private boolean focusing;

    public OverCameraView(Context context) {
        super(context);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    /**
     * Changes the flag only and does not invalidate, so the square appears or vanishes on the next
     * redraw.
     */
    public void setFoucuing(boolean focusing) {
        this.focusing = focusing;
    }

    public void resetFocusView() {
        focusRect = null;
        invalidate();
    }

    public void focusCamera(Camera camera, final Camera.AutoFocusCallback autoFocusCallback, float x, float y,
                            final FocusFinishCallback finishCallback) {
        // The square is drawn before the camera is touched, so it shows even if focusing then
        // fails.
        focusing = true;
        focusRect = new Rect((int) x - HALF_SIDE, (int) y - HALF_SIDE, (int) x + HALF_SIDE, (int) y + HALF_SIDE);
        invalidate();
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
                // camera focus areas run from -1000 to 1000 on both axes of the sensor, whose
                // picture the preview shows turned a quarter clockwise (CameraPreview)
                int cx = (int) (y / getHeight() * 2000 - 1000);
                // Worked example: on a 1080x1920 view a touch at x=540, y=480 gives cx =
                // 480/1920*2000-1000 = -500 and cy = 1000-540/1080*2000 = 0.
                int cy = (int) (1000 - x / getWidth() * 2000);
                // Each edge is clamped to the sensor range, so near a border the area shrinks: y=0
                // gives cx=-1000 and a left edge of -1000 instead of -1100.
                Rect area = new Rect(clamp(cx - HALF_SIDE), clamp(cy - HALF_SIDE), clamp(cx + HALF_SIDE), clamp(cy + HALF_SIDE));
                List<Camera.Area> areas = new ArrayList<>();
                // 1000 is the highest weight a Camera.Area accepts.
                areas.add(new Camera.Area(area, 1000));
                parameters.setFocusAreas(areas);
                camera.setParameters(parameters);
            }
            // autoFocusCallback is called without a null check, so it must be non-null;
            // finishCallback may be null and always runs after it.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera c) {
                    autoFocusCallback.onAutoFocus(success, c);
                    if (finishCallback != null) {
                        finishCallback.onFinish();
                    }
                }
            });
        } catch (RuntimeException e) {
            // getParameters, setParameters and autoFocus can all throw; the flag and square are
            // then cleared so no stale square stays on screen.
            e.printStackTrace();
            focusing = false;
            resetFocusView();
        }
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The square shows only while the flag is set and a rectangle exists, so either reset
        // hides it.
        if (focusing && focusRect != null) {
            canvas.drawRect(focusRect, paint);
        }
    }
}
