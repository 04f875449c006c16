/*
 * Sends text to a remote originality-check endpoint on a new thread and hands the raw response
 * body to the callback, leaving parsing to the caller.
 */
package com.mg.app.network;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OriginalTextClient {
    Context context;
    public OriginalTextClient(Context c){
        context = c;
    }

    public void checkOriginal(String text,ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The body carries version 1, an API token, type "txt" and the text itself.
                JSONObject o = new JSONObject();
                o.put("v",1);
                o.put("token","YOUR_API_TOKEN");
                o.put("type","txt");
                o.put("content",text);
                String sonSrt = o.toJSONString();
                RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json"), sonSrt);
                Request request = new Request.Builder()
                        .url("https://www.lycecho.com/api/getOriginal")
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(requestBodyJson)
                        .build();
                try {
                    // execute blocks until the reply arrives, which is why this runs on its own
                    // thread; a new OkHttpClient is built per call.
                    Response response = new OkHttpClient().newCall(request).execute();
                    String result = response.body().string();
                    response.close();
                    // Non-2xx replies do not throw in OkHttp, so their bodies also reach
                    // onSuccess; only exceptions lead to onFailed.
                    callback.onSuccess(result);
                }catch (Exception e){
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        }).start();
    }
}
