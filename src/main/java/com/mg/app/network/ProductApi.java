/*
 * Fetches the product list under code "1041" on a new background thread. Gson deserialises the
 * reply into Data, and the caller receives its product field as a list of ChargeInfo. Both failure
 * hooks of the client, the one with a code and the plain one, forward only the message. An
 * exception thrown while the request is being started yields network_error.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiassistant.R;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.aibkzj.network.bean.Data;

import java.util.List;

public class ProductApi {
    Context context;

    public ProductApi(Context context) {
        this.context = context;
    }

    public void requestProducts(final ProductCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.request(context, "1041", "", new ApiCallbacks.ResultCallback() {
                        @Override
                        public void onCodeFailed(String code, String msg) {
                            callback.onFailed(msg);
                        }


                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            // No status field is checked here: whatever list Gson fills into
                            // product, possibly null, goes to onSuccess.
                            Data data = new Gson().fromJson(result, Data.class);
                            List<ChargeInfo> charge_list = data.product;
                            callback.onSuccess(charge_list);
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public interface ProductCallback {
        void onSuccess(List<ChargeInfo> list);

        void onFailed(String msg);
    }
}
