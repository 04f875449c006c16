/*
 * Runs an AIGC text request on the lazily created singleton's single worker thread, parses the
 * JSON reply and stores the extracted aigcString for later reads through getAigcString. The
 * outcome is always reported to the caller's AigcCallback on the main looper, and every outcome
 * also overwrites the stored string, setting it to empty on failure. shutdown clears the string
 * and stops the worker, after which the executor rejects further requests.
 */
package com.mg.aibkzj.utils;

import android.os.Handler;
import android.os.Looper;


import com.mg.aibkzj.network.HttpClient;

import com.mg.app.network.ApiCallbacks.AigcCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class AigcTextExecutor {
    private static AigcTextExecutor instance; // 单例实例
    /**
     * One worker thread, so queued requests start one at a time in submission order.
     */
    private ExecutorService executorService; // 线程池
    /**
     * Holds the last successful result; it is reset to "" by each failure and by shutdown.
     */
    private String aigcString = ""; // 存储请求结果

    // 构造函数设为私有，确保单例
    private AigcTextExecutor() {
        executorService = Executors.newSingleThreadExecutor(); // 使用单线程执行
    }

    // 获取单例实例
    public static synchronized AigcTextExecutor getInstance() {
        if (instance == null) {
            instance = new AigcTextExecutor();
        }
        return instance;
    }

    // 在后台线程执行请求，结果通过回调在主线程返回
    public void executeAigcTextRequest(AigcCallback listener) {
        // The worker only starts the HttpClient call. Each listener call is posted to the main
        // looper, so the caller's callback runs on the UI thread whichever thread HttpClient uses
        // to report back.
        executorService.execute(() -> {
            // 请求 AIGC 文本
            HttpClient.getInstance().requestAigcText(new AigcCallback() {
                @Override
                public void onFailed(String trace) {
                    aigcString = "";
                    new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(trace));
                }

                @Override
                public void onSuccess(String jsonResponse) {
                    try {
                        // 成功回调，处理返回数据
                        Logger.log(jsonResponse);
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        int code = jsonObject.getInt("code");
                        // Only code 200 counts as success: {"code":200,"data":{"aigcString":"x"}}
                        // delivers "x", while any other code forwards the reply's message field as
                        // the failure text.
                        if (code == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // 解析 aigcString
                            final String result = dataObject.getString("aigcString");
                            // The final copy lets the posted lambda capture the same value that is
                            // stored here.
                            aigcString = result;
                            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
                        } else {
                            // 请求失败，处理错误信息
                            aigcString = "";
                            String errorMsg = jsonObject.getString("message");
                            new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(errorMsg));
                        }
                    } catch (JSONException e) {
                        // JSON解析错误处理
                        aigcString = "";
                        // Malformed JSON and missing keys end here with a fixed failure text. This
                        // includes a non-200 reply without a message field.
                        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed("数据解析失败"));
                    }
                }
            });
        });
    }


    // 获取当前的 aigcString
    public String getAigcString() {
        return aigcString;
    }

    // 关闭线程池
    public void shutdown() {
        // The string is cleared even if the executor was already shut down, and the guard lets
        // shutdown be called more than once.
        aigcString = "";
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }
}
