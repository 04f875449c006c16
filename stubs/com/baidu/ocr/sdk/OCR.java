// Stand-in for com.baidu.ocr.sdk.OCR (the Baidu OCR SDK, which talks to the vendor's servers; not served
// here): getting the access token always succeeds; the text of an image is read by Debian's tesseract
// (chi_sim+eng) and answered in the SDK's JSON form {"words_result":[{"words":"..."}],...}.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import android.content.Context;

import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onResult(new AccessToken());
    }

    /** Answers on the calling thread. */
    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        try {
            Process process = new ProcessBuilder("tesseract", params.getImageFile().getAbsolutePath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            JSONArray words = new JSONArray();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        words.put(new JSONObject().put("words", line.trim()));
                    }
                }
            }
            if (process.waitFor() != 0) {
                listener.onError(new OCRError());
                return;
            }
            JSONObject json = new JSONObject().put("words_result_num", words.length()).put("words_result", words);
            listener.onResult(new GeneralResult(json.toString()));
        } catch (Exception e) {
            listener.onError(new OCRError());
        }
    }
}
