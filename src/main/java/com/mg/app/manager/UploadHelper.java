/*
 * Sends a local file to the upload endpoint with OkHttp and reports the result on the main thread.
 * uploadAudio and uploadWithProgress both go through the private upload method. That method builds
 * the URL from a directory and the encoded file name, POSTs the raw bytes asynchronously, and
 * turns the JSON reply into onSuccess(address) or onFailed(message). uploadWithProgress also
 * stores the address in CommonSetting before it notifies its UploadCallback.
 */
package com.mg.app.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.network.rxhttp.ApiConfig;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.app.network.ApiCallbacks;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a local file to the app's file store: the file is POSTed to upload/<dir>/<name> and the
 * store answers {"status": "0", "url": <the file's address>}. Callbacks come on the main thread.
 */
public class UploadHelper {
    private static final String UPLOAD_URL = ApiConfig.host("https://upload.example/upload/");
    /**
     * A single client is shared by every UploadHelper, so all uploads reuse its connection pool
     * and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp runs its Callback on a worker thread, so each result is posted through this handler
     * to reach the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected Context context;

    public interface UploadCallback {
        void onSuccess();

        void onError(String errorMsg);
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    /** The callback gets the uploaded file's address. */
    public void uploadAudio(Context context, String path, String name, final ApiCallbacks.RequestCallback callback) {
        upload("audio", path, name, callback);
    }

    /** The address of the upload becomes the feedback picture that CommonSetting hands out. */
    public void uploadWithProgress(String dir, String path, String name, final UploadCallback callback, Context context) {
        upload(dir, path, name, new ApiCallbacks.RequestCallback() {
            @Override
            public void onSuccess(String url) {
                CommonSetting.instance().setFeedBackUrl(url);
                callback.onSuccess();
            }

            @Override
            public void onFailed(String msg) {
                callback.onError(msg);
            }
        });
    }

    private void upload(String dir, String path, String name, final ApiCallbacks.RequestCallback callback) {
        String url;
        try {
            // URLEncoder uses form encoding, which turns a space into '+', so the replace gives a
            // path-style %20; for example "a b.m4a" becomes "a%20b.m4a".
            url = UPLOAD_URL + dir + "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            callback.onFailed("上传失败");
            return;
        }
        RequestBody body = RequestBody.create(new File(path), MediaType.parse("application/octet-stream"));
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailed("上传失败，请检查网络后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                response.close();
                // The defaults stand for failure: the address stays empty and the message stays
                // generic unless the reply supplies others.
                String address = "";
                String message = "上传失败";
                try {
                    JSONObject json = new JSONObject(text);
                    // optString compares the status as text, so a JSON number 0 matches "0" just
                    // as a string does.
                    if ("0".equals(json.optString("status"))) {
                        address = json.optString("url");
                    } else if (!json.optString("descinfo").isEmpty()) {
                        message = json.optString("descinfo");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String uploaded = address;
                final String error = message;
                mainHandler.post(() -> {
                    // Success depends only on a non-empty address, so status "0" without a url is
                    // still reported as a failure.
                    if (uploaded.isEmpty()) {
                        callback.onFailed(error);
                    } else {
                        callback.onSuccess(uploaded);
                    }
                });
            }
        });
    }
}
