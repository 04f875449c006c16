package com.mg.aibkzj.activity;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dmcbig.mediapicker.PickerActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.dialog.CameraLimitDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The text of a picture (CameraActivity2's album → CropActivity → the OCR service, here
 * Debian's tesseract): it is kept under crop_txt for the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    @Before
    public void storage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // as the home screen does on start: the app's folders
        Utils.createDirectory();
    }

    private static CameraActivity2 openCamera() {
        // the chat's and the writing screen's camera buttons send a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity2.class);
        return Robolectric.buildActivity(CameraActivity2.class, intent).setup().get();
    }

    @Test
    public void recogniseTheTextOfAPickedPicture() throws IOException {
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/note.png");
        picture.getParentFile().mkdirs();
        writeText(picture, "HELLO OCR 2024");
        CameraActivity2 camera = openCamera();

        camera.findViewById(R.id.album_button).performClick();
        Intent pickIntent = shadowOf(camera).getNextStartedActivity();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pickIntent).setup().get();
        ListView pictures = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(pictures).performItemClick(0);
        shadowOf(camera).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent cropIntent = shadowOf(camera).getNextStartedActivity();
        assertEquals(picture.getPath(), cropIntent.getStringExtra("imagePath"));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();

        crop.findViewById(R.id.m_confirm_iv).performClick();
        idleUntil("the recognised text", crop::isFinishing);

        assertEquals("HELLO OCR 2024", SPUtils.get(CropActivity.CROP_TXT_KEY, ""));
    }

    @Test
    public void afterTheFreePicturesANonMemberMeetsTheLimit() {
        // three free pictures (ServerConfig takePictureFreeTime) are used up
        CommonSetting.instance().setCameraFreeNums(3);
        CameraActivity2 camera = openCamera();

        camera.findViewById(R.id.album_button).performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof CameraLimitDialog);
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void aTapFocusesTheCameraOnThePointTappedOnThePreview() {
        CameraActivity2 screen = openCamera();
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setMaxNumFocusAreas(1);
        camera.setParameters(parameters);
        View preview = screen.findViewById(R.id.camera_preview_layout);
        int[] origin = new int[2];
        preview.getLocationInWindow(origin);

        // a quarter of the way across the portrait preview and an eighth of the way down
        screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                origin[0] + preview.getWidth() / 4f, origin[1] + preview.getHeight() / 8f, 0));

        // the preview is the sensor's picture turned a quarter clockwise: the preview's top is the
        // sensor's left and its left the sensor's bottom, on the sensor's -1000..1000 scale
        assertEquals(new Rect(-850, 400, -650, 600), camera.getParameters().getFocusAreas().get(0).rect);
    }

    /** A picture of black text on white, as a photo of a note. */
    private static void writeText(File file, String text) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(text, 30, 100, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
