/*
 * Requests an SMS code for a phone number on a new thread through ApiClient.request with code
 * 1057. It sends the number with a fixed sign name and returns the reply's authcode field as text.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeSender {
    Context context;
    public SmsCodeSender(Context context) {
        this.context = context;
    }
    public void sendSmsCode(final ApiCallbacks.ResultCallback callback, final String account) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When this check returns true, the method returns without calling either
                    // callback method, so a caller waiting for onSuccess or onFailed gets neither.
                    if (Utils.isFastDoubleClick(800)) {
                        return;
                    }
                    Map<String, String> payload = new HashMap<String, String>();
                    payload.put("telephone", account);
                    payload.put("signname", "示例公司");
                    ApiClient.request(context, "1057", new Gson().toJson(payload),
                            new ApiCallbacks.ResultCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        JSONObject jo =new JSONObject(result);
                                        // getInt throws JSONException when authcode is absent or
                                        // not numeric, and that becomes the network_error message;
                                        // a value of 4821 reaches the caller as "4821".
                                        callback.onSuccess(jo.getInt("authcode")+"");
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
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
