/*
 * Registers an account on a new thread through ApiClient.request with code 1066, filling the
 * payload from the profile held by the UserDao singleton. On status 0 it stores the returned
 * telephone back into that singleton and passes descinfo to RegisterCallback.onSuccess. Other
 * statuses and malformed replies go to onFailed.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegistration {
    Context context;
    public UserRegistration(Context context) {
        this.context = context;
    }
    public interface RegisterCallback {
        void onSuccess(String message);
        void onFailed(String error);
    }
    public void register(final RegisterCallback callback, final String account, final String authtype) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> payload = new HashMap<String, String>();
                    payload.put("authtype", authtype);
                    payload.put("authname", account);
                    // The password field is the account with a fixed suffix appended, so "abc" is
                    // sent as "abcaibkzj".
                    payload.put("authpassword", account+"aibkzj");
                    // Name, sex, qq, weixin, email and photo are read from the UserDao singleton
                    // at call time, so they must be set before register runs; telephone is the
                    // account itself.
                    payload.put("name", UserDao.getInstance(context).name);
                    payload.put("sex", "" + UserDao.getInstance(context).sex);
                    payload.put("qq", UserDao.getInstance(context).qq);
                    payload.put("telephone", account);
                    payload.put("weixin", UserDao.getInstance(context).weixin);
                    payload.put("email", UserDao.getInstance(context).email);
                    payload.put("photo", UserDao.getInstance(context).photo);
                    // The location fields are always sent as empty strings.
                    payload.put("province", "");
                    payload.put("city", "");
                    payload.put("area", "");
                    ApiClient.request(context, "1066", new Gson().toJson(payload),
                            new ApiCallbacks.ResultCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        JSONObject jo = new JSONObject(result);
                                        String status = jo.getString("status");
                                        if (status.equals("0")) {
                                            // Written before onSuccess fires, so the callback
                                            // already sees the new phone; if descinfo is then
                                            // missing, phone stays updated but the caller gets
                                            // onFailed.
                                            UserDao.getInstance(context).phone = jo.getString("telephone");
                                            callback.onSuccess(jo.getString("descinfo"));
                                        } else if (status.equals("100027")) {
                                            // Uses the same fixed prompt for status 100027 as
                                            // ServiceStatusChecker.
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
                    // Catches exceptions from building the payload, such as a failing UserDao
                    // lookup, or thrown directly by ApiClient.request.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
