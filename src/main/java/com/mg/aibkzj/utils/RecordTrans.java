package com.mg.aibkzj.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mg.app.manager.FileUploadManager;
import com.mg.app.network.ApiCallbacks;
import com.mg.app.network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;

/**
 * Turns the speech of an audio or video into text. A local file is uploaded first; the file's
 * URL then goes to the server with command 1151 (SubmitFileTrans, param {"fileLink": url}),
 * whose reply carries the text in "text". The listener hears, on the main thread,
 * 2 with the text or 4 with an error message.
 */
public class RecordTrans {
    private static final int WHAT_TEXT = 2;
    private static final int WHAT_ERROR = 4;

    private final Context context;
    private final ApiCallbacks.OnTransListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RecordTrans(Context context, ApiCallbacks.OnTransListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startRecordTrans(String pathOrUrl, boolean isLocal) {
        if (!isLocal) {
            submit(pathOrUrl);
            return;
        }
        FileUploadManager.getInstance(context).uploadFile(context, pathOrUrl, new File(pathOrUrl).getName(),
                new ApiCallbacks.RequestCallback() {
                    @Override
                    public void onSuccess(String url) {
                        submit(url);
                    }
                });
    }

    private void submit(String url) {
        String params = new JSONObject(Collections.singletonMap("fileLink", url)).toString();
        ApiClient.request(context, "1151", params, new ApiCallbacks.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    deliver(WHAT_TEXT, new JSONObject(result).getString("text"));
                } catch (JSONException e) {
                    deliver(WHAT_ERROR, "文案提取失败");
                }
            }

            @Override
            public void onFailed(String msg) {
                deliver(WHAT_ERROR, StringUtil.isEmpty(msg) ? "文案提取失败" : msg);
            }

            @Override
            public void onError(String code, String msg) {
                deliver(WHAT_ERROR, msg);
            }
        });
    }

    private void deliver(int what, String content) {
        mainHandler.post(() -> listener.onTransResult(what, content));
    }
}
