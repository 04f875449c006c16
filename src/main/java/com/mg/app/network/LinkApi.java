/*
 * Sends one link to the server under code "1032", using ApiClient.requestTtsSimple on a new
 * background thread, wrapped in a JSON object with the single key "link". Replies pass through
 * untouched: the raw result string on success and the client's message on failure, with no status
 * parsing and no catch around the call.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;

public class LinkApi {
    Context context;

    public LinkApi(Context context) {
        this.context = context;
    }

    public void getLink(String link, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("link", link);
                ApiClient.requestTtsSimple(context, "1032", new Gson().toJson(map), new ApiCallbacks.ResultCallback() {
                    @Override
                    public void onFailed(String msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        callback.onSuccess(result);
                    }
                });
            }
        }).start();
    }
}
