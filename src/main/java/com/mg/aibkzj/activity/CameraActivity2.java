/*
 * Shows a live camera preview with a focus overlay, takes a photo or picks one from the album, and
 * hands the image path to CropActivity. onResume opens the camera and attaches the views, then
 * starts a handler loop that refocuses at a fixed point; onPause tears all of this down. A capture
 * freezes the preview and keeps the JPEG bytes until the user confirms or cancels. Confirming and
 * opening the album both go through a free-use quota. Confirming writes the bytes to a fixed file
 * before the crop screen starts.
 */
package com.mg.aibkzj.activity;

import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.FocusFinishCallback;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.camera.CameraImageUtils;
import com.mg.aibkzj.camera.CameraPreview;
import com.mg.aibkzj.camera.OverCameraView;
import com.mg.app.dialog.CameraLimitDialog;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ServerConfig;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CameraActivity2 extends BaseActivity {
    private FrameLayout previewLayout;
    private ImageView albumButton;
    private ImageView takePhotoButton;
    private ImageView lightButton;
    private ImageView cancelButton;
    private ImageView confirmButton;

    private Camera camera;

    /**
     * Tracks the torch state chosen with the light button; it starts off.
     */
    private boolean flashOn;

    /**
     * JPEG bytes from the last capture, kept until confirm writes them or cancel clears them.
     */
    private byte[] photoData;

    /**
     * Set while a capture is pending so that focusAt does not start a new focus.
     */
    private boolean isTakingPhoto;

    /**
     * Guards focusAt so a second focus cannot start while one is running.
     */
    private boolean isFocusing;

    OverCameraView overCameraView;

    private CameraPreview cameraPreview;

    /**
     * Every message, whatever its what value, triggers a focus at fixed view coordinates. onResume
     * and the focus-finish callback both post here, which keeps autofocus repeating until
     * onPause or onDestroy clears the queue.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            focusAt(528, 1408);
            return false;
        }
    });
    /**
     * Fires after 3 seconds if focus has not ended; autoFocusCallback removes it on success.
     */
    private Runnable focusTimeoutRunnable;
    /**
     * Built in an instance initializer so it exists before any focusAt call.
     */
    private Camera.AutoFocusCallback autoFocusCallback;

    {
        autoFocusCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                // Clears the focus flag and overlay state so the next focusAt may run.
                isFocusing = false;
                overCameraView.setFoucuing(false);
                overCameraView.resetFocusView();
                // Focus ended in time, so the pending timeout toast is cancelled.
                handler.removeCallbacks(focusTimeoutRunnable);
            }
        };
    }

    private void focusAt(float x, float y) {
        // A focus already underway is left alone; touch input clears the flag first to force a new
        // one.
        if (!isFocusing) {
            isFocusing = true;
            // Without a camera, or during a capture, only the flag and timeout are set; the
            // timeout later clears the flag.
            if (camera != null && !isTakingPhoto) {
                overCameraView.focusCamera(camera, autoFocusCallback, x, y, new FocusFinishCallback() {
                    @Override
                    public void onFinish() {
                        isFocusing = false;
                        isTakingPhoto = false;
                        // Posts to the handler 500 ms after each focus finishes, so focusing
                        // repeats.
                        handler.sendEmptyMessageDelayed(100, 500);
                    }
                });
            }
            //设置超时时间，3秒
            handler.removeCallbacks(focusTimeoutRunnable);
            // A fresh runnable each time, so an old one removed above cannot fire later.
            focusTimeoutRunnable = () -> onFocusTimeout();
            handler.postDelayed(focusTimeoutRunnable, 3000);
        }
    }

    /**
     * Shows the timeout toast and resets the state as a successful focus would.
     */
    private void onFocusTimeout() {
        Toast.makeText(this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
        isFocusing = false;
        overCameraView.setFoucuing(false);
        overCameraView.resetFocusView();
    }


    String imagePath;
    ArrayList<Media> selectedMedia;

    @Override
    protected void initView() {
        initViews();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66 is the request code that openPicker sends to the picker.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                // Only the first picked item is used; openPicker limits the picker to one.
                if (selectedMedia.size() > 0) {
                    Media item = selectedMedia.get(0);
                    imagePath = item.path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                    // The camera screen closes once the crop screen opens.
                    finish();
                }
            } else {
                // A null result, such as when the picker is backed out of, shows this toast.
                ToastUtils.showToast(this, "视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause has normally already released and nulled the camera before this point.
        if (camera != null) {
            camera.release();
        }
        handler.removeCallbacks(focusTimeoutRunnable);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens camera id 0 each time the screen resumes, since onPause releases it.
        camera = Camera.open(0);
        CameraPreview preview = new CameraPreview(this, camera);
        cameraPreview = preview;
        overCameraView = new OverCameraView(CameraActivity2.this);
        // The overlay is added after the preview, so it draws on top of it.
        previewLayout.addView(preview);
        previewLayout.addView(overCameraView);

        // Starts the refocus loop one second after the preview appears.
        handler.sendEmptyMessageDelayed(100, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears queued focus messages and the timeout so nothing touches the camera after
        // release.
        handler.removeCallbacksAndMessages(null);
        isFocusing = false;
        previewLayout.removeView(cameraPreview);
        previewLayout.removeView(overCameraView);
        if (camera != null) {
            // Nulling the field lets focusAt and onDestroy skip the camera while paused.
            camera.release();
            camera = null;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the event is in the window's coordinates, the focus square in the preview's
            int[] origin = new int[2];
            overCameraView.getLocationInWindow(origin);
            float x = event.getX() - origin[0];
            float y = event.getY() - origin[1];
            // Clearing the flag forces focusAt to refocus at the touched point even if a focus is
            // running.
            isFocusing = false;
            focusAt(x, y);
        }
        return super.onTouchEvent(event);
    }

    private void initViews() {
        previewLayout = (FrameLayout) findViewById(R.id.camera_preview_layout);
        albumButton = (ImageView) findViewById(R.id.album_button);
        takePhotoButton = (ImageView) findViewById(R.id.take_photo_button);
        lightButton = (ImageView) findViewById(R.id.light_button);
        cancelButton = (ImageView) findViewById(R.id.m_cancle_iv);
        confirmButton = (ImageView) findViewById(R.id.m_sure_iv);

        // Every button routes to handleClick, which branches on the view id.
        albumButton.setOnClickListener(view -> onAlbumClick(view));
        takePhotoButton.setOnClickListener(view -> onTakePhotoClick(view));
        lightButton.setOnClickListener(view -> onLightClick(view));
        cancelButton.setOnClickListener(view -> onCancelClick(view));
        confirmButton.setOnClickListener(view -> onSureClick(view));
    }

    private void onAlbumClick(View view) {
        handleClick(view);
    }

    private void onTakePhotoClick(View view) {
        handleClick(view);
    }

    private void onLightClick(View view) {
        handleClick(view);
    }

    private void onCancelClick(View view) {
        handleClick(view);
    }

    private void onSureClick(View view) {
        handleClick(view);
    }

    private void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.album_button) {
            // Without storage permission the user is sent to grant it, with the explanation text,
            // and the album stays closed.
            if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> t = new ArrayList<>();
                t.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                ArrayList<String> p = new ArrayList<>();
                p.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this, t, p);
            } else {
                openAlbum();
            }
        } else if (viewId == R.id.take_photo_button) {
            // Set before the double-click check, so a quick second tap still blocks focusing.
            isTakingPhoto = true;
            // A tap within 1000 ms of the previous one is ignored.
            if (Utils.isFastDoubleClick(1000)) {
                return;
            }
            // Only the JPEG callback is given; the shutter, raw and postview callbacks are null.
            camera.takePicture(null, null, null, (bytes, camera) -> onPictureTaken(bytes, camera));
        } else if (viewId == R.id.light_button) {
            // The icon follows the toggled state even if applying the flash mode fails below.
            flashOn = !flashOn;
            if (flashOn) {
                lightButton.setImageResource(com.baidu.ocr.ui.R.drawable.bd_ocr_light_on);
            } else {
                lightButton.setImageResource(com.baidu.ocr.ui.R.drawable.bd_ocr_light_off);
            }

            try {
                final Camera.Parameters parameters = camera.getParameters();
                // Torch mode keeps the flash lit during preview rather than firing only at
                // capture.
                parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH :
                        Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            } catch (Exception e) {
                // Parameter errors are taken to mean the device has no usable flash.
                Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.m_cancle_iv) {
            // Restores the capture controls and discards the photo without saving it.
            lightButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            albumButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
            takePhotoButton.setClickable(true);
            // Restarts the preview that onPictureTaken stopped.
            camera.startPreview();
            photoData = null;
            isTakingPhoto = false;
        } else if (viewId == R.id.m_sure_iv) {
            //  直接跳转至裁剪页面
            boolean isVip = ChargeManager.getInstance().canCharge();
            int freeNums = CommonSetting.instance().getCameraFreeNums();//获取免费获取数
            int freeCount = ServerConfig.getInstance(this).getTakePictureFreeTime();//免费拍摄次数
            // Example: with a quota of 3 and 3 earlier uses, a non-VIP user sees the limit dialog.
            // Any item clicked in the dialog then continues to saving.
            if (!isVip && freeNums >= freeCount) {
                CameraLimitDialog limitDialog = new CameraLimitDialog(this);
                limitDialog.setItemsListener(new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // freeNums was read before the dialog opened, so the count saved is that
                        // value plus one.
                        savePhotoAndCrop(freeNums);
                    }
                });
                limitDialog.show();
            } else {
                savePhotoAndCrop(freeNums);
            }
        }
    }

    /**
     * Opens the media picker and counts one use of the quota as soon as it opens, whether or not a
     * photo is picked.
     */
    private void openPicker(int freeNums) {
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // Select mode 100 with a maximum of 1 item; the result returns to onActivityResult with
        // code 66.
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 66);
        CommonSetting.instance().setCameraFreeNums(freeNums + 1);
    }

    /**
     * Applies the same quota gate as confirming a capture before the picker opens.
     */
    private void openAlbum() {
        boolean isVip = ChargeManager.getInstance().canCharge();
        int freNums = CommonSetting.instance().getCameraFreeNums();//获取免费获取数
        int freeCount = ServerConfig.getInstance(this).getTakePictureFreeTime();//免费拍摄次数
        if (!isVip && freNums >= freeCount) {
            CameraLimitDialog limitDialog = new CameraLimitDialog(this);
            limitDialog.setItemsListener(new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    openPicker(freNums);
                }
            });

            limitDialog.show();
        } else {
            openPicker(freNums);
        }
    }

    /**
     * Switches the controls to review mode, with cancel and confirm shown and capture disabled.
     */
    private void onPictureTaken(byte[] data, Camera camera) {
        lightButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        albumButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        takePhotoButton.setClickable(false);
        photoData = data;
        // Freezes the preview on the captured frame; cancel restarts it.
        this.camera.stopPreview();
    }

    /**
     * Writes the captured bytes to a fixed file and opens the crop screen on it.
     */
    private void savePhotoAndCrop(int freeNums) {
        // The name is fixed, so each capture overwrites the previous Camera.jpg.
        String path = CommonConfig.getImagePath() + "Camera.jpg";
        // The quota use is counted before the write, so a failed save still uses it.
        CommonSetting.instance().setCameraFreeNums(freeNums + 1);
        File file = new File(path);
        FileOutputStream fileOutputStream = null;
        // Records that the write finished, so that the finally block knows whether to continue.
        boolean written = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(photoData);
            written = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If the stream never opened, nothing else runs and the screen stays in review mode.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                    // Turns a failed write into the IOException path below after the stream is
                    // closed.
                    if (!written) {
                        throw new IOException("write failed");
                    }
                    // Crop starts only after the stream was opened, written and closed without error. The
                    // file is decoded again and rewritten through CameraImageUtils first.
                    Bitmap bitmap = CameraImageUtils.rotateBitmap(0, BitmapFactory.decodeFile(path));
                    // The bitmap is rotated by 0 degrees and written back to the same path.
                    CameraImageUtils.saveBitmap(bitmap, path);
                    // Puts the controls back in capture mode before the crop screen opens.
                    lightButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    albumButton.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.GONE);
                    takePhotoButton.setClickable(true);
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", path);
                    startActivity(intent);
                    finish();
                } catch (IOException e) {
                    // A failed write, close or re-save marks the result and stays on this screen.
                    setResult(RESULT_FIRST_USER);
                    e.printStackTrace();
                }
            }
        }

    }
}
