/*
 * Serializable snapshot of a user's account entitlements: VIP and SVIP end times and remaining
 * days, coin counts, text quotas and AI-write limits. Every value is a String, even counts and
 * timestamps, so callers must parse before comparing. Six fields use Gson's SerializedName to map
 * the JSON keys ailimit, ainum, originallimit, originalnum, seniorlimit and seniornum to Java
 * names.
 */
package com.mg.aibkzj.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConsumeInfo implements Serializable {

    /**
     * Typed as a list of ConsumeInfo, so the same class describes both the top-level reply and
     * each textlength entry.
     */
    public List<ConsumeInfo> textlength;
    /**
     * 用户id
     */
    public String userid;
    /**
     * VIP有效时间
     */
    public String vipendtime;

    public String time;
    //权益更新时间戳
    public String coinsupdateindex;
    //文本最大长度
    public String viptextsize;
    //请求状态
    public String status;

    //升级svip需要单月购买vip月份
    public String upsvipmonths;
    //返回消息
    public String descinfo;
    //单月充值高级文本字数上限
    public String sviptextnumMonth;
    //是否有VIP标识
    public String vipStatus;
    //VIP剩余天数
    public String vipDays;
    //SVIP剩余天数
    public String svipDays;
    //字币数量
    public String coins;
    //普通文本使用文本，20字为1条
    public String viptextnum;

    public String isshowtext;

    public String isinsvip;

    /**
     * The Java name may be renamed freely, but changing the annotation value stops this field
     * being filled from the ailimit key.
     */
    @SerializedName("ailimit")
    public String aiWriteLimit;
    @SerializedName("ainum")
    public String aiWriteNum;
    @SerializedName("originallimit")
    public String originalLimit;
    @SerializedName("originalnum")
    public String originalNum;
    @SerializedName("seniorlimit")
    public String seniorLimit;
    @SerializedName("seniornum")
    public String seniorNum;

    public String svipendtime;  // SVIP会员到期时间

    /**
     * 免费字数
     */
    public String freetextsize;

    /**
     * 免费次数
     */
    public String freetextnum;

    //SVIP档次剩余有效期
    public String sviplimit;
    //VIP档次剩余有效期
    public String viplimit;
    //单月充值VIP文本字数上限
    public String  viptextnumMonth;
    //删除广告时间
    public String deladsnew;

}
