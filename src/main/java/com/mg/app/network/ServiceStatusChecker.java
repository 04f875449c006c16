/*
 * Queries service status with code 1076 and an empty payload on a new thread, then sorts the reply
 * by its status field into success or failure.
 */
package com.mg.app.network;

import android.content.Context;

import com.mg.aiassistant.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceStatusChecker {
    Context context;
    public ServiceStatusChecker(Context context) {
        this.context = context;
    }
    public void queryServiceStatus(final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.request(context, "1076", "", new ApiCallbacks.ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jo = new JSONObject(result);
                                String status = jo.getString("status");
                                // Status 0 passes the whole raw reply to onSuccess, 100027 maps to
                                // a fixed prompt, and any other status forwards descinfo. A reply
                                // lacking status or descinfo falls into the JSONException branch.
                                if (status.equals("0")) {
                                    callback.onSuccess(result);
                                } else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(jo.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                        @Override
                        public void onFailed(String error) {
                            callback.onFailed(error);
                        }
                    });
                } catch (Exception e) {
                    // Reached for exceptions thrown synchronously by ApiClient.request; its later
                    // failures arrive through onFailed above.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
