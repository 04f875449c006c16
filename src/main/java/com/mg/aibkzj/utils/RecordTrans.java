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
 * Turns the speech of an audio or video into text. A local file is uploaded first. The file's
 * address goes to the server as a transcription task (1151 SubmitFileTrans, param {"fileLink"},
 * answered with "taskId"), whose result is then asked for (1152 GetAcsResponse, param {"taskId"},
 * answered with "taskStatus" and, once it is "SUCCESS", the text in "text") every second while the
 * task is "RUNNING". The listener hears, on the main thread, 2 with the text or 4 with an error
 * message.
 */
public class RecordTrans {
    private static final int WHAT_TEXT = 2;
    private static final int WHAT_ERROR = 4;
    private static final long POLL_MS = 1000;
    private static final String FAILED = "文案提取失败";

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
        FileUploadManager.getInstance(context).uploadAudio(context, pathOrUrl, new File(pathOrUrl).getName(),
                new ApiCallbacks.RequestCallback() {
                    @Override
                    public void onSuccess(String url) {
                        submit(url);
                    }

                    @Override
                    public void onFailed(String msg) {
                        deliver(WHAT_ERROR, msg);
                    }
                });
    }

    private void submit(String url) {
        String params = new JSONObject(Collections.singletonMap("fileLink", url)).toString();
        ApiClient.request(context, "1151", params, new Reply() {
            @Override
            void onReply(JSONObject reply) throws JSONException {
                poll(reply.getString("taskId"));
            }
        });
    }

    private void poll(String taskId) {
        String params = new JSONObject(Collections.singletonMap("taskId", taskId)).toString();
        ApiClient.request(context, "1152", params, new Reply() {
            @Override
            void onReply(JSONObject reply) throws JSONException {
                String status = reply.getString("taskStatus");
                if ("RUNNING".equals(status)) {
                    mainHandler.postDelayed(() -> poll(taskId), POLL_MS);
                } else if ("SUCCESS".equals(status)) {
                    deliver(WHAT_TEXT, reply.getString("text"));
                } else {
                    deliver(WHAT_ERROR, FAILED);
                }
            }
        });
    }

    /** A server reply read as JSON; a refusal or an unreadable reply ends the transcription. */
    private abstract class Reply implements ApiCallbacks.ResultCallback {
        abstract void onReply(JSONObject reply) throws JSONException;

        @Override
        public void onSuccess(String result) {
            try {
                onReply(new JSONObject(result));
            } catch (JSONException e) {
                deliver(WHAT_ERROR, FAILED);
            }
        }

        @Override
        public void onFailed(String msg) {
            deliver(WHAT_ERROR, StringUtil.isEmpty(msg) ? FAILED : msg);
        }
    }

    private void deliver(int what, String content) {
        mainHandler.post(() -> listener.onTransResult(what, content));
    }
}
