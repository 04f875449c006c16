/*
 * Logs a user in on a background thread. login packs the credentials and profile fields into an
 * AuthRunnable, whose run method builds a string map, serialises it with Gson and sends it as
 * request "1090" through ApiClient. On status "0" the reply's user id, sid, name and profile
 * fields are written into the shared UserDao instance and mirrored into ConfigManager. The record
 * is then saved and any stored ban for that user id is removed before the listener hears success.
 * Other statuses, unparseable replies and thrown exceptions all end in the listener's onFailed.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiassistant.AppConstants;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.manager.BanManager;
import com.mg.aibkzj.manager.bean.BanInfo;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.CharUtils;
import com.mingyang.common.ConfigManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthClient {
    Context context;
    public AuthClient(Context c){
        context = c;
    }

    /**
     * Receives the outcome of a login: the server's descinfo text on success, or a failure
     * message.
     */
    public interface AuthListener{
        public void onSuccess(String message);
        public void onFailed(String message);
    }

    /**
     * Returns at once; each call starts its own thread, so each call sends its own request and
     * writes its own result into UserDao.
     */
    public void login(AuthListener listener,String authtype,String authname,String authpassword,String name,String sex,String qq,String telephone,
                        String weixin,String email,String photo,String authunionid){
        new Thread(new AuthClient.AuthRunnable(authtype,authname,authpassword,name,sex,qq,telephone,weixin,email,photo,authunionid,listener)).start();
    }

    /**
     * Non-static inner class, so run can use the enclosing AuthClient's context for ApiClient and
     * UserDao.
     */
    class AuthRunnable implements Runnable{
        String authType;
        String authName;
        String authPassword;
        String name;
        String sex;
        String qq;
        String telephone;
        String weixin;
        String email;
        String photo;
        String authUnionId;
        AuthListener listener;
        public AuthRunnable(String authtype,String authname,String authpassword,String name,String sex,String qq,String telephone,
                            String weixin,String email,String photo,String authunionid,AuthListener listener){
            authType = authtype;
            authName = authname;
            authPassword = authpassword;
            this.name = name;
            this.sex = sex;
            this.qq = qq;
            this.telephone = telephone;
            this.weixin = weixin;
            this.email = email;
            this.photo = photo;
            authUnionId = authunionid;
            this.listener = listener;
        }
        @Override
        public void run() {
            try {
                HashMap<String,String> map= new HashMap<>();
                map.put("authtype",authType);
                map.put("authname",authName);
                map.put("authpassword",authPassword);
                map.put("name",name);
                map.put("sex",sex);
                map.put("qq",qq);
                map.put("telephone",telephone);
                map.put("weixin",weixin);
                map.put("email",email);
                map.put("photo",photo);
                // The first branch wins: weixin and qq logins, or any login whose telephone equals
                // CharUtils.getSpecialPhone(), send the union id unchanged. SMS logins send it
                // with "migao" appended, so "abc" becomes "abcmigao". Any other type omits the
                // key, so map.get later yields null. A null authType throws here and ends in
                // onFailed("Exception").
                if (authType.equals("weixin") || authType.equals("qq") || telephone.equals(CharUtils.getSpecialPhone()))
                    map.put("authunionid",authUnionId);
                else if (authType.equals("SMS")) {
                    map.put("authunionid", authUnionId + "migao");
                }

                ApiClient.request(context, "1090", new Gson().toJson(map), new ApiCallbacks.ResultCallback() {
                    @Override
                    public void onFailed(String message) {
                        listener.onFailed(message);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try{
                            JSONObject object = new JSONObject(result);
                            String status = object.getString("status");
                            // Only status "0" is treated as a successful login.
                            if (status.equals("0")){
                                UserDao.getInstance(context).userId = object.getString("userid");
                                UserDao.getInstance(context).sid = object.getString("sid");
                                UserDao.getInstance(context).name = object.getString("name");
                                // An existing deviceId is kept; one is fetched only when it is
                                // still empty.
                                if(StringUtil.isEmpty(UserDao.getInstance(context).deviceId))
                                    UserDao.getInstance(context).deviceId = Utils.getDeviceId(context);
                                // ConfigManager failures are printed and ignored, so a config
                                // problem does not block the login.
                                try {
                                    ConfigManager.getInstance().getConfig().setUserid(UserDao.getInstance().userId);
                                    ConfigManager.getInstance().getConfig().setSid(UserDao.getInstance().sid);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // A missing profile key throws JSONException and reports failure,
                                // yet userId, sid and name were already set in memory above,
                                // though not saved.
                                try{

                                    // The value is lowercased first. Numeric values are parsed
                                    // as-is, "m" or "man" maps to 0, and anything else maps to 1;
                                    // an empty value becomes "0" and so 0. For example, "M" gives
                                    // 0 and "f" gives 1.
                                    String sex = object.getString("sex").toLowerCase();
                                    if (StringUtil.isEmpty(sex))
                                        sex = "0";
                                    if (StringUtil.isNumeric(sex))
                                        UserDao.getInstance(context).sex = Integer.parseInt(sex);
                                    else if (sex.equals("m") || sex.equals("man"))
                                        UserDao.getInstance(context).sex = 0;
                                    else
                                        UserDao.getInstance(context).sex = 1;

                                    UserDao.getInstance(context).qq = object.getString("qq");
                                    UserDao.getInstance(context).weixin = object.getString("weixin");
                                    UserDao.getInstance(context).phone = object.getString("telephone");
                                    UserDao.getInstance(context).email = object.getString("email");
                                    UserDao.getInstance(context).photo = object.getString("photo");
                                    UserDao.getInstance(context).authType = authType;
                                    UserDao.getInstance(context).authName = authName;
                                    UserDao.getInstance(context).authPassword = authPassword;
                                    UserDao.getInstance(context).authUnionId = map.get("authunionid");
                                    UserDao.getInstance(context).isFirstLogin = object.getBoolean("isFirstLogin");
                                    // Saving comes after every field is set, so the stored record
                                    // includes the union id and isFirstLogin.
                                    UserDao.getInstance(context).save();
                                    BanInfo banInfo = BanManager.getInstance().getBanInfo(UserDao.getInstance(context).userId);
                                    // The flag is reset on every successful login, whether or not
                                    // a ban existed.
                                    AppConstants.enableFlag = false;
                                    if (banInfo != null)
                                        BanManager.getInstance().removeBan(UserDao.getInstance(context).userId);
                                    listener.onSuccess(object.getString("descinfo"));
                                }catch (JSONException e){
                                    e.printStackTrace();
                                    listener.onFailed("Exception");
                                }
                            }
                            else if(status.equals("100027")){
                                listener.onFailed("请检查权限或升级版本");
                            }
                            else
                                listener.onFailed(object.getString("descinfo"));
                        }catch (JSONException e){
                            e.printStackTrace();
                            listener.onFailed("Exception");
                        }
                    }
                });
            }catch (Exception e){
                listener.onFailed("Exception");
            }
        }
    }
}
