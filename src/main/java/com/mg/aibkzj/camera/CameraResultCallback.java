/*
 * Sends an image file to the OCR SDK's general text recognizer and reports the outcome through a
 * one-method callback on the main thread.
 */
package com.mg.aibkzj.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.io.File;

/** Reads the text of a picture with the OCR service and hands its JSON answer to the screen's thread. */
public class CameraResultCallback {

    public interface ResultCallback {
        void onResult(String result);
    }

    public static void recognize(Context context, String filePath, ResultCallback callback) {
        GeneralBasicParams params = new GeneralBasicParams();
        params.setImageFile(new File(filePath));
        // A Handler on the main looper makes the callback run on the UI thread whichever thread
        // the SDK answers on.
        Handler main = new Handler(Looper.getMainLooper());
        OCR.getInstance(context).recognizeGeneralBasic(params, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                // Success passes the raw JSON text of the result on to the callback.
                main.post(() -> callback.onResult(result.getJsonRes()));
            }

            @Override
            public void onError(OCRError error) {
                // On failure the callback still fires, with an empty string and no error detail.
                main.post(() -> callback.onResult(""));
            }
        });
    }
}
