/*
 * Sends two chat-service commands, a free-use query and an image request, each on a
 * ThreadPoolManager worker thread. Each method wraps a cmd name, Utils.getBaseInfo() and a param
 * map in one JSON object, passes the text through Base64DES.encrypt2 with a per-command code, and
 * POSTs the result to BASE_URL plus a query carrying the same code. The raw reply body reaches
 * callback.onSuccess on that worker; an exception ends in callback.onFailed with a fixed message.
 */
package com.mg.app.network;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.mg.aibkzj.utils.Base64DES;
import com.mg.aibkzj.utils.Logger;
import com.mg.aibkzj.utils.Utils;
import com.mingyang.common.manager.ThreadPoolManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ChatApi {
    /**
     * Resolved once at class load by handing the default host to ApiConfig.host; both methods
     * append their query text straight onto it, with no separator added here.
     */
    private static final String BASE_URL = com.app.network.rxhttp.ApiConfig.host("https://api.chatservice.example/chat/api3/");
    Context context;
    public ChatApi(Context context) {
        this.context = context;
    }
    /**
     * Returns at once, and the result arrives later on a pool thread, so callers must switch to
     * the main thread before touching views.
     */
    public void getFreeTimes(final ApiCallbacks.ResultCallback callback) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "getFreeTimes");
                jsonObject.put("base", Utils.getBaseInfo());
                HashMap<String, Object> param = new HashMap<>();
                jsonObject.put("param", param);
                String json = jsonObject.toJSONString();
                // The same code goes to encrypt2 here and into c in the URL below; the pair is
                // kept in step by hand, 1016 here and 1013 in generateImage.
                String requestParam =Base64DES.encrypt2(json, "1016");
                String url = BASE_URL + "c=1016&v=4&a=aibkzj";
                Logger.log(url);
                Logger.log(json);
                Logger.log(requestParam);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestParam);
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build()
                        ;
                try {
                    // A new client is built for each call, and the 180-second connect, read and
                    // write limits can hold this worker for minutes before the catch runs.
                    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(180, TimeUnit.SECONDS).readTimeout(180, TimeUnit.SECONDS).writeTimeout(180, TimeUnit.SECONDS).connectionPool(new ConnectionPool(20, 5L, TimeUnit.MINUTES)).build();
                    Response response = client.newCall(request).execute();
                    // OkHttp's execute does not throw on HTTP error codes, so a 4xx or 5xx body
                    // also reaches onSuccess, passed on unchanged.
                    String result = response.body().string();
                    response.close();
                    Logger.log(result);
                    // onSuccess sits inside the try, so an exception thrown by the callback itself
                    // lands in the catch and onFailed then follows onSuccess.
                    callback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }
    /**
     * Same flow as getFreeTimes, but the caller's map becomes the param value as given, so
     * fastjson must be able to serialize its contents.
     */
    public void generateImage(final HashMap<String, Object> params, final ApiCallbacks.ResultCallback callback) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "aiImage");
                jsonObject.put("base", Utils.getBaseInfo());
                jsonObject.put("param", params);
                String json = jsonObject.toJSONString();
                String requestParam =Base64DES.encrypt2(json, "1013");
                String url = BASE_URL + "c=1013&v=4&a=aibkzj";
                Logger.log(url);
                Logger.log(json);
                Logger.log(requestParam);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestParam);
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build()
                        ;
                try {
                    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(180, TimeUnit.SECONDS).readTimeout(180, TimeUnit.SECONDS).writeTimeout(180, TimeUnit.SECONDS).connectionPool(new ConnectionPool(20, 5L, TimeUnit.MINUTES)).build();
                    Response response = client.newCall(request).execute();
                    String result = response.body().string();
                    response.close();
                    Logger.log(result);
                    callback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }
}
