/*
 * Wraps two account requests, each sent through ApiClient as a code string ("1113", "1104") with
 * an empty body, and turns the raw JSON reply into success or failure on the caller's callback.
 * Both methods take the same path: a failure from the client passes through unchanged, and
 * onSuccess parses "status". Status "0" forwards the whole body, "100027" becomes a fixed message
 * asking the user to check permissions or upgrade, and any other status forwards "descinfo". Parse
 * errors, and exceptions thrown while the request is being started, both become the localized
 * network_error string.
 */
package com.mg.app.network;

import android.content.Context;

import com.mg.aiassistant.BaseApplication;
import com.mg.aiassistant.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi {
    /**
     * Taken from the application instance when AccountApi is constructed, so that instance must
     * already exist; it is only used here to resolve network_error.
     */
    Context context = BaseApplication.getInstance();

    public void getUserInfo(final ApiCallbacks.ResultCallback callback) {
        try {
            ApiClient.request(context, "1113", "", new ApiCallbacks.ResultCallback() {
                @Override
                public void onFailed(String msg) {
                    callback.onFailed(msg);
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when "status" is absent, so a reply
                        // without it is reported as a network error rather than with a server
                        // message.
                        String status = jsonObject.getString("status");
                        if (status.equals("0")) {
                            // The caller receives the full unparsed JSON body, not a single field,
                            // and must read the user info from it itself.
                            callback.onSuccess(result);
                        } else if (status.equals("100027")) {
                            callback.onFailed("请检查权限或升级版本");
                        } else {
                            // Also throws when "descinfo" is missing, which again ends in the
                            // network_error branch.
                            callback.onFailed(jsonObject.getString("descinfo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            });
        } catch (Exception e) {
            // Reached only by exceptions thrown while ApiClient.request itself runs; problems with
            // the reply are handled inside onSuccess above.
            callback.onFailed(context.getString(R.string.network_error));
        }
    }

    /**
     * Same flow as getUserInfo but with request code "1104"; status "0" again forwards the whole
     * body.
     */
    public void requestUserStatus(final ApiCallbacks.ResultCallback callback) {
        try {
            ApiClient.request(context, "1104", "", new ApiCallbacks.ResultCallback() {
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
                            callback.onSuccess(result);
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
            callback.onFailed(context.getString(R.string.network_error));
        }
    }
}
