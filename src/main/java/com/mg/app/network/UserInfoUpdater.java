/*
 * Pushes the profile fields held in the shared UserDao instance to the server as request "1005" on
 * a new thread and reports the reply's descinfo to the listener. No status field is checked: any
 * JSON reply with a descinfo key counts as success.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoUpdater {
    Context context;
    public UserInfoUpdater(Context c){
        context = c;
    }

    public interface UpdateListener{
        public void onSuccess(String message);
        public void onFailed(String message);
    }

    public void updateUserInfo(UpdateListener listener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Values are read when the thread runs, not when updateUserInfo is called, so
                    // UserDao edits made in between are included.
                    HashMap<String,String> map= new HashMap<>();
                    map.put("name", UserDao.getInstance(context).name);
                    // sex is stored as an int and sent as its decimal string, such as 1 becoming
                    // "1".
                    map.put("sex","" + UserDao.getInstance(context).sex);
                    map.put("qq", UserDao.getInstance(context).qq);
                    map.put("telephone", UserDao.getInstance(context).phone);
                    map.put("weixin", UserDao.getInstance(context).weixin);
                    map.put("email", UserDao.getInstance(context).email);
                    map.put("photo", UserDao.getInstance(context).photo);

                    ApiClient.request(context, "1005", new Gson().toJson(map), new ApiCallbacks.ResultCallback() {
                        @Override
                        public void onFailed(String message) {
                            listener.onFailed(message);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try{
                                JSONObject object = new JSONObject(result);
                                // Success here means only that descinfo could be read; a
                                // server-side error status with descinfo still reaches onSuccess.
                                listener.onSuccess(object.getString("descinfo"));
                            }catch (JSONException e){
                                e.printStackTrace();
                                // A reply that is not JSON or lacks descinfo is reported with the
                                // localized network_error string.
                                listener.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });

                }catch (Exception e){
                    // Failures while building or sending the request use the same localized
                    // message.
                    listener.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
