/*
 * Request parameter bundle with public fields for auth, account, device, chat and prompt values.
 * It nests itself through message and param, carries a BaseInfo in base, and holds conditions both
 * as a list and as a map. Every field is mutable and unchecked, so whatever is set is what gets
 * used.
 */
package com.mg.aibkzj.network.bean;

import com.mg.aibkzj.utils.SPUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ParamsInfos implements Serializable {
    public String apiVersion;
    public String appId;
    public String authname;
    public String authtype;
    public String name;
    public String ap;
    public List<ParamsInfos> message;
    public String chatId;
    //是否是新格式
    public boolean isNewFormat = false;
    public String role;
    /**
     * Read from SPUtils under access_token only once, when the object is built, so a token saved
     * later needs a new instance.
     */
    public String token = (String) SPUtils.get("access_token", "");
    public String userid;
    public String sha1;
    public String df;
    public String sid;
    public String telephone;
    public String sign;
    public String lg;
    public String openid;
    public String weixin;
    public String authpassword;
    public String qq;
    public String osid;
    public String version;
    public String content;
    public String authunionid;
    public String email;
    public ParamsInfos param;
    public String timestamp;
    public String cmd;
    public String photo;
    public String ua;
    public String sex;
    public String deviceid;
    public BaseInfo base;

    public HashMap<String, String> conditionsMap;
    public List<String> conditions;
    public String promptId;
    public int intensity;
    /**
     * Starts true and is a separate field from base.deductGold, so setting one leaves the other
     * unchanged.
     */
    public boolean deductGold  = true;
    public String changeType;
}
