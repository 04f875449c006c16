/*
 * Holds the common metadata fields attached to requests, all public and mutable.
 */
package com.mg.aibkzj.network.bean;

import com.mg.aibkzj.utils.SPUtils;

public class BaseInfo {
    public String apiVersion;
    public String appId;
    public String appid;
    public String ua;
    public String version;
    public String deviceid;
    public String ap;
    public String modelId;
    /**
     * Filled from SPUtils under access_token only once, at construction, so a token saved later
     * needs a new instance or a manual update.
     */
    public String token = (String) SPUtils.get("access_token", "");
    public String userid;
    public String sha1;
    public String df;
    public String sid;
    public String sign;
    public String lg;
    public String osid;
    public String modelType;
    public boolean deductGold  = true;
}
