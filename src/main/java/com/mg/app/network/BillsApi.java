/*
 * Sends request code "1030" with an empty parameter text through ApiClient. The result text is
 * parsed into a Bills with Gson, or the caller gets an error message.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.Bills;

public class BillsApi {
    Context context;

    public BillsApi(Context context) {
        this.context = context;
    }

    public interface BillsCallback {
        void onSuccess(Bills bills);

        void onFailed(String error);
    }

    /** The signed-in user's bills (1030). */
    public void fetchBills(final BillsCallback callback) {
        try {
            ApiClient.request(context, "1030", "", new ApiCallbacks.ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(new Gson().fromJson(result, Bills.class));
                }

                @Override
                public void onFailed(String error) {
                    callback.onFailed(error);
                }
            });
        } catch (Exception e) {
            // Covers only exceptions thrown while ApiClient.request itself runs, and reports them
            // with the network_error string resource.
            callback.onFailed(context.getString(R.string.network_error));
        }
    }
}
