/*
 * Lets the user adjust a detected four-corner outline on an image, rotate the image, then crop it,
 * save it and send it for text recognition. initView reads the "imagePath" extra, and loadImage
 * decodes a downsampled bitmap, runs SmartCropper.scan to find corner points and gives both to the
 * CropImageView. Every button goes through rotate_handler, which switches on the view id: rotation
 * replaces sourceBitmap and rescans, and confirm writes the crop to CommonConfig.getCropPath().
 * recognizeText then reads that same path, joins the recognized lines, stores them under
 * CROP_TXT_KEY, posts a "refresh" event on RxBus and finishes the activity.
 */
package com.mg.aibkzj.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.camera.CameraResultCallback;
import com.mg.app.dialog.LoadingDialog2;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.UmengUtil;
import com.mg.baseutils.utils.ToastUtils;
import com.my.ocr.ui.camera.CameraThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.autosize.internal.CancelAdapt;
import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.view.CropImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CropActivity extends BaseActivity implements CancelAdapt {
    /**
     * Key passed to SPUtils.put for the text joined from the last recognition result.
     */
    public static final String CROP_TXT_KEY = "crop_txt";

    private LinearLayout rootLayout;
    private TextView titleText;
    private CropImageView cropImageView;
    private View backView;
    private View resetView, leftRotateView, rightRotateView, confirmView;

    /**
     * Bitmap currently shown for cropping; rotation recycles the old one and replaces it, and
     * reset decodes a fresh one from imagePath.
     */
    Bitmap sourceBitmap;
    /**
     * Corner points from the most recent scan, set on the view before its image each time.
     */
    Point[] cropPoints;
    String imagePath;
    LoadingDialog2 loadingDialog2;
    /**
     * Filled by the recognition callback and cleared to "" at the start of each parse, so a second
     * run does not append to the first.
     */
    String resultText = "";

    private void bindViews() {
        titleText = findViewById(R.id.m_title_tv);
        rootLayout = findViewById(R.id.m_root_ll);
        cropImageView = findViewById(R.id.m_crop_iv);
        backView = findViewById(R.id.m_back_iv);
        resetView = findViewById(R.id.m_reset_ll);
        leftRotateView = findViewById(R.id.m_left_rotate_ll);
        rightRotateView = findViewById(R.id.m_right_rotate_ll);
        confirmView = findViewById(R.id.m_confirm_iv);

        // Each listener calls a wrapper that forwards to rotate_handler, so the id switch there
        // decides what every button does.
        backView.setOnClickListener(view -> onBackClick(view));
        resetView.setOnClickListener(view -> onResetClick(view));
        leftRotateView.setOnClickListener(view -> onLeftRotateClick(view));
        rightRotateView.setOnClickListener(view -> onRightRotateClick(view));
        confirmView.setOnClickListener(view -> onConfirmClick(view));
    }

    private void onRightRotateClick(View view) {
        rotate_handler(view);
    }

    private void onConfirmClick(View view) {
        rotate_handler(view);
    }

    private void onResetClick(View view) {
        rotate_handler(view);
    }

    private void onBackClick(View view) {
        rotate_handler(view);
    }

    private void onLeftRotateClick(View view) {
        rotate_handler(view);
    }

    /**
     * Handles all five buttons by view id. Reset discards any rotations, because it decodes the
     * file again rather than undoing the matrix.
     */
    private void rotate_handler(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_reset_ll) {
            loadImage();
        } else if (id == R.id.m_left_rotate_ll) {
            rotateBitmap(-90);
            // The earlier corner points describe the unrotated image, so the rotated bitmap is
            // scanned again before it is shown.
            cropPoints = SmartCropper.scan(sourceBitmap);
            cropImageView.setCropPoints(cropPoints);
            cropImageView.setImageToCrop(sourceBitmap);
        } else if (id == R.id.m_right_rotate_ll) {
            rotateBitmap(90);
            cropPoints = SmartCropper.scan(sourceBitmap);
            cropImageView.setCropPoints(cropPoints);
            cropImageView.setImageToCrop(sourceBitmap);
        } else if (id == R.id.m_confirm_iv) {
            Bitmap cropped = cropImageView.crop();// 图片裁剪
            if (cropped != null) {
                File file = new File(CommonConfig.getCropPath());
                saveBitmap(cropped, file);// 输出到图片文件中
                // saveBitmap reports nothing to its caller and deletes the file on failure, so
                // checking that the file exists is how a failed save is detected here.
                if (file.exists()) {
                    recognizeText();
                } else {
                    ToastUtils.show(this, "保存失败");
                }
            } else {
                ToastUtils.show(this, "裁切失败");
            }
        }
    }

    /**
     * Overwrites the file with a JPEG at quality 100. An IOException is only printed and not
     * passed to the caller; on any failure the file is deleted.
     */
    private void saveBitmap(Bitmap bitmap, File file) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (!ok) {
                file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * Returns early if the activity is finishing, so no dialog is shown on it. The recognition
     * call runs on CameraThreadPool rather than the main thread. The result must be a JSON object
     * with a "words_result" array of objects that each have "words"; for example
     * [{"words":"a"},{"words":"b"}] becomes "a\nb". On a JSONException the dialog is dismissed and
     * the activity stays open without storing anything.
     */
    private void recognizeText() {
        if (isFinishing()) {
            return;
        }
        loadingDialog2.showLoading();
        CameraThreadPool.execute(new Runnable() {// 在后台线程中识别裁剪后的图片
            @Override
            public void run() {
                CameraResultCallback.recognize(CropActivity.this, CommonConfig.getCropPath(), new CameraResultCallback.ResultCallback() {
                    @Override
                    public void onResult(String result) {
                        // 解析识别结果
                        try {
                            UmengUtil.event(CropActivity.this, "UseCameraRead");
                            JSONArray jsonArray = new JSONObject(result).getJSONArray("words_result");
                            resultText = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                //检测结果为识别数组对象转为字符串
                                if (StringUtil.isEmpty(resultText)) {
                                    resultText += jsonObject.getString("words");
                                } else {
                                    resultText += "\n" + jsonObject.getString("words");
                                }
                            }
                            loadingDialog2.dismissLoading();
                            RxBus.get().post("refresh", new EventData("camera_sysc"));
                            SPUtils.put(CROP_TXT_KEY, resultText);
                            finish();
                        } catch (JSONException e) {
                            loadingDialog2.dismissLoading();
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void loadImage() {
        // Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and
        // outHeight so that a sample size can be chosen before any pixels are allocated.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int size = calculateSampleSize(options);
        options.inSampleSize = size;
        sourceBitmap = BitmapFactory.decodeFile(imagePath, options);
        cropPoints = SmartCropper.scan(sourceBitmap);
        cropImageView.setCropPoints(cropPoints);
        cropImageView.setImageToCrop(sourceBitmap);
    }

    /**
     * Divides the longer side by 1000 using integer division, and uses 1 when neither side exceeds
     * 1000. For example, 4032x3024 gives 4, 1999x900 gives 1 and 2000x1500 gives 2.
     */
    private int calculateSampleSize(BitmapFactory.Options options) {
        int size;
        final int minSide = 1000;
        int w = options.outHeight;
        int h = options.outWidth;
        if (w > 1000 || h > 1000) {
            if (w > h) {
                size = w / minSide;
            } else {
                size = h / minSide;
            }
        } else {
            size = 1;
        }
        if (size < 1) {
            size = 1;
        }
        return size;
    }

    /**
     * Rotates the image about its centre into a new canvas with width and height swapped, so the
     * result only fits for ±90 degrees. Take a 400x300 image: cx=200 and cy=150, the centre is
     * moved to the origin and rotated, then moved to (150,200), the centre of the new 300x400
     * canvas. The new bitmap is RGB_565, so it has no alpha. The old bitmap is recycled, so
     * callers give the view the new sourceBitmap right afterwards. The method returns without
     * change when the decode produced no bitmap.
     */
    public void rotateBitmap(int degrees) {
        if (sourceBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        int cx = sourceBitmap.getWidth() / 2;
        int cy = sourceBitmap.getHeight() / 2;
        matrix.postTranslate(-cx, -cy);
        matrix.postRotate(degrees);
        // 宽高互换后移回新画布的中心
        matrix.postTranslate(cy, cx);
        Bitmap old = sourceBitmap;
        Bitmap newBitmap = Bitmap.createBitmap(old.getHeight(), old.getWidth(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(sourceBitmap, matrix, null);
        sourceBitmap.recycle();
        sourceBitmap = newBitmap;
    }

    @Override
    protected void initView() {
        // Views are bound first, and imagePath is read before loadImage uses it. loadingDialog2 is
        // created here, before any confirm click can call recognizeText.
        bindViews();
        applyImmersionBarTo(this,rootLayout);
        imagePath = getIntent().getStringExtra("imagePath");
        titleText.setText("图片裁剪");
        loadImage();
        loadingDialog2 = new LoadingDialog2(this,"正在识别...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog in case recognition is still pending when the activity is
        // destroyed.
        if (loadingDialog2 != null){
            loadingDialog2.dismissLoading();
        }
    }
}
