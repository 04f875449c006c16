/*
 * Submits feedback on a new background thread per call. submit posts a map built by the caller
 * under code "1177", while submitFeedback puts title, type, advice, contact and url into a map and
 * posts it under code "1112". Both serialise the map with Gson and read the reply the same way.
 * Status "0" hands the server's descinfo text to onSuccess, "100027" becomes a fixed
 * permission-or-upgrade message, and any other status hands descinfo to onFailed. JSON errors, and
 * exceptions thrown while the request is being started, become network_error. Nothing here posts
 * the callbacks back to the main thread.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiassistant.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackApi {
    /**
     * Used to resolve network_error and passed to ApiClient; held for as long as this object
     * lives.
     */
    Context context;

    public FeedbackApi(Context context) {
        this.context = context;
    }

    /**
     * The map is read only once the new thread runs, so changes the caller makes after this
     * returns can still end up in the request.
     */
    public void submit(HashMap<String, Object> map, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.request(context, "1177", new Gson().toJson(map), new ApiCallbacks.ResultCallback() {
                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                if (status.equals("0")) {
                                    // On success only the descinfo text is delivered, not the
                                    // whole body as in AccountApi.
                                    callback.onSuccess(jsonObject.getString("descinfo"));
                                } else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(jsonObject.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                // A reply missing "status" or "descinfo" lands here and is
                                // reported as a network error.
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }


    /**
     * Each argument becomes one key of the JSON object, named exactly like the parameter; the
     * request code differs from submit's.
     */
    public void submitFeedback(String title, String type, String advice, String contact, String url, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("title", title);
                    map.put("type", type);
                    map.put("advice", advice);
                    map.put("contact", contact);
                    map.put("url", url);
                    ApiClient.request(context, "1112", new Gson().toJson(map), new ApiCallbacks.ResultCallback() {
                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                if (status.equals("0")) {
                                    callback.onSuccess(jsonObject.getString("descinfo"));
                                } else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(jsonObject.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });
                } catch (Exception e) {
                    // Also covers failures while building the map or serialising it, since both
                    // happen inside this try.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
