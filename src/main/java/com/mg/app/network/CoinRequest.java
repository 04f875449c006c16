/*
 * Deducts coins through the plain command path and reports the new balance or a failure message
 * through its own CoinCallback. deductCoins starts a worker thread that only submits command 1043
 * via ApiClient.request; the reply is handled on the main thread by requestApi and then translated
 * from its status field.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiassistant.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class CoinRequest {

    /**
     * Used both to send the request and to load the network_error string.
     */
    private final Context context;

    public CoinRequest(Context context) {
        this.context = context;
    }

    /**
     * 消费
     */
    public void deductCoins(final CoinCallback callback,
                            final String coins,
                            final String descInfo,
                            final String consumeType) {
        // The thread only builds and submits the request; reply callbacks come from ApiClient on
        // the main thread. An exception while building or submitting is reported with the
        // network_error string.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, Object> params = new HashMap<>();
                    params.put("consumecoins", coins);
                    params.put("descinfo", descInfo);
                    params.put("consumetype", consumeType);
                    ApiClient.request(context, "1043", new Gson().toJson(params), new ApiCallbacks.ResultCallback() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                // Status "0" returns the coins field as the new balance and
                                // "100027" maps to a fixed permission-or-version message; a body
                                // that is not JSON or lacks status or coins gets the network_error
                                // string.
                                JSONObject object = new JSONObject(response);
                                final String status = object.getString("status");
                                if (status.equals("0")) {
                                    callback.onSuccess(object.getString("coins"));
                                } else {
                                    if (status.equals("100027")) {
                                        callback.onFailed("请检查权限或升级版本");
                                    } else {
                                        callback.onFailed(object.getString("descinfo"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }

                        @Override
                        public void onFailed(String err) {
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * onSuccess carries the coins value as a string, onFailed a message ready to show.
     */
    public interface CoinCallback {
        void onFailed(String message);

        void onSuccess(String coins);
    }


}
