/*
 * Holds the app's user settings, quota counters, VIP state and data-version numbers, one key per
 * getter/setter pair, in the SPUtils store, reached through a lazily built singleton. Nothing is
 * cached in the object: every getter reads the store and every setter writes it at once. Value
 * types differ by key. The Limit/Num counters such as OriginalNum are saved as strings and parsed
 * on read, while the *_num counters, versions and flags are saved as int, float or boolean and
 * cast back. A getter's cast therefore holds only if the key was written through its matching
 * setter.
 */
package com.mg.aibkzj.utils;

import android.os.Build;

public class CommonSetting {
    private static CommonSetting mSelf;

    private CommonSetting() {
    }

    /**
     * Synchronized so two threads calling at once can't each build an instance; the constructor is
     * private, so this is the only way to get one.
     */
    public static synchronized CommonSetting instance() {
        if (mSelf == null) {
            mSelf = new CommonSetting();
        }
        return mSelf;
    }

    public int getOriginalLimit() {
        // Reads a string and parses it. A missing key yields "0" and so 0, and text that isn't a
        // decimal int makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt((String) SPUtils.get("OriginalLimit", "0"));
    }

    public void setOriginalLimit(String OriginalLimit) {
        // When StringUtil.isEmpty reports the argument empty, the limit is stored as
        // String.valueOf(Integer.MAX_VALUE), so getOriginalLimit then returns 2147483647; the
        // Senior and AIWrite limit setters do the same.
        if (StringUtil.isEmpty(OriginalLimit)) OriginalLimit = String.valueOf(Integer.MAX_VALUE);
        SPUtils.put("OriginalLimit", OriginalLimit);
    }

    public int getOriginalNum() {
        return Integer.parseInt((String) SPUtils.get("OriginalNum", "0"));
    }

    public void setOriginalNum(String OriginalNum) {
        // Stored exactly as given with no empty check, so the value must be parseable for
        // getOriginalNum to succeed.
        SPUtils.put("OriginalNum", OriginalNum);
    }

    public int getSeniorLimit() {
        return Integer.parseInt((String) SPUtils.get("SeniorLimit", "0"));
    }

    public void setSeniorLimit(String SeniorLimit) {
        if (StringUtil.isEmpty(SeniorLimit)) SeniorLimit = String.valueOf(Integer.MAX_VALUE);
        SPUtils.put("SeniorLimit", SeniorLimit);
    }

    public int getSeniorNum() {
        return Integer.parseInt((String) SPUtils.get("SeniorNum", "0"));
    }

    public void setSeniorNum(String SeniorNum) {
        SPUtils.put("SeniorNum", SeniorNum);
    }

    public int getAIWriteLimit() {
        return Integer.parseInt((String) SPUtils.get("AIWriteLimit", "0"));
    }

    public void setAIWriteLimit(String AIWriteLimit) {
        if (StringUtil.isEmpty(AIWriteLimit)) AIWriteLimit = String.valueOf(Integer.MAX_VALUE);
        SPUtils.put("AIWriteLimit", AIWriteLimit);
    }

    public int getAIWriteNum() {
        return Integer.parseInt((String) SPUtils.get("AIWriteNum", "0"));
    }

    public void setAIWriteNum(String AIWriteNum) {
        SPUtils.put("AIWriteNum", AIWriteNum);
    }

    public int getTextSamplesVersion() {
        return (int) SPUtils.get("TextSamplesVersion", 0);
    }

    public void setTextSamplesVersion(int textSamplesVersion) {
        SPUtils.put("TextSamplesVersion", textSamplesVersion);
    }

    public String getBackgroundMusicUrl() {
        // Returns an empty string when no URL has been stored.
        return (String) SPUtils.get("BackgroundMusicUrl", "");
    }

    public void setBackgroundMusicUrl(String BackgroundMusicUrl) {
        SPUtils.put("BackgroundMusicUrl", BackgroundMusicUrl);
    }

    public String getBackgroundMusicName() {
        // When the key is absent, the contains check returns the default name without touching the
        // store; otherwise the stored name is returned.
        return SPUtils.contains("BackgroundMusicName") ? (String) SPUtils.get("BackgroundMusicName", "免费音乐") : "免费音乐";
    }

    public void setBackgroundMusicName(String BackgroundMusicName) {
        SPUtils.put("BackgroundMusicName", BackgroundMusicName);
    }

    public String getBackgroundMusicPath() {
        return SPUtils.contains("BackgroundMusicPath") ? (String) SPUtils.get("BackgroundMusicPath", "") : "";
    }

    public void setBackgroundMusicPath(String BackgroundMusicPath) {
        SPUtils.put("BackgroundMusicPath", BackgroundMusicPath);
    }

    public int getBackgroundMusicVersion() {
        return (int) SPUtils.get("BackgroundMusicVersion", 0);
    }

    public void setBackgroundMusicVersion(int BackgroundMusicVersion) {
        SPUtils.put("BackgroundMusicVersion", BackgroundMusicVersion);
    }

    public boolean getIsBackgroundMusic() {
        // Defaults to true when the key has never been written.
        return SPUtils.contains("IsBackgroundMusic") ? (boolean) SPUtils.get("IsBackgroundMusic", true) : true;
    }

    public void setIsBackgroundMusic(boolean IsBackgroundMusic) {
        SPUtils.put("IsBackgroundMusic", IsBackgroundMusic);
    }

    public float getBackgroundMusicVolume() {
        return SPUtils.contains("BackgroundMusicVolume") ? (float) SPUtils.get("BackgroundMusicVolume", 0.5f) : 0.5f;
    }

    public void setBackgroundMusicVolume(float BackgroundMusicVolume) {
        SPUtils.put("BackgroundMusicVolume", BackgroundMusicVolume);
    }

    public float getTextVolume() {
        // Uses the same guarded read and 0.5f fallback as the background-music volume.
        return SPUtils.contains("TextVolume") ? (float) SPUtils.get("TextVolume", 0.5f) : 0.5f;
    }

    /**
     * VIP status and end time are plain strings, "" when never set; nothing in this class
     * interprets them.
     */
    public String getSVipStatus() {
        return SPUtils.contains("SVipStatus") ? (String) SPUtils.get("SVipStatus", "") : "";
    }

    public void setSVipStatus(String SVipStatus) {
        SPUtils.put("SVipStatus", SVipStatus);
    }

    public String getSVipEndTime() {
        return SPUtils.contains("SVipEndTime") ? (String) SPUtils.get("SVipEndTime", "") : "";
    }

    public void setSVipEndTime(String SVipEndTime) {
        // Normalizes whatever StringUtil.isEmpty treats as empty to the empty string before
        // saving, so getSVipEndTime then returns "" just as when the key was never set.
        if (StringUtil.isEmpty(SVipEndTime)) SVipEndTime = "";
        SPUtils.put("SVipEndTime", SVipEndTime);
    }

    public String getVipStatus() {
        return SPUtils.contains("VipStatus") ? (String) SPUtils.get("VipStatus", "") : "";
    }

    public void setVipStatus(String VipStatus) {
        SPUtils.put("VipStatus", VipStatus);
    }

    public String getVipEndTime() {
        return SPUtils.contains("VipEndTime") ? (String) SPUtils.get("VipEndTime", "") : "";
    }

    public void setVipEndTime(String VipEndTime) {
        if (StringUtil.isEmpty(VipEndTime)) VipEndTime = "";
        SPUtils.put("VipEndTime", VipEndTime);
    }

    public boolean getIsClipboardEnable() {
        //安卓10 以上禁止使用剪切板
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return false;
        return (boolean) SPUtils.get("IsClipboardEnable", true);
    }

    public void setIsClipboardEnable(boolean IsClipboardEnable) {

        SPUtils.put("IsClipboardEnable", IsClipboardEnable);
    }

    public int getChargeVersion() {
        try {
            // The key is "rechargeVersion", not the method name; any exception while reading or
            // casting is swallowed and treated as version 0.
            return SPUtils.contains("rechargeVersion") ? (int) SPUtils.get("rechargeVersion", 0) : 0;
        } catch (Exception e) {
        }
        return 0;
    }

    public void setChargeVersion(int rechargeVersion) {
        SPUtils.put("rechargeVersion", rechargeVersion);
    }

    public int getAnchorDetailVersion() {
        try {
            // Uses the same guarded read as getChargeVersion, but the fallback is 1 instead of 0,
            // both for a missing key and for a failed read.
            return SPUtils.contains("AnchorDetailVersion") ? (int) SPUtils.get("AnchorDetailVersion", 1) : 1;
        } catch (Exception e) {
        }
        return 1;
    }

    public void setAnchorDetailVersion(int version) {
        SPUtils.put("AnchorDetailVersion", version);
    }

    public void setIsShowFeedBack(boolean isShowFeedBack) {

        SPUtils.put("IsShowFeedBack", isShowFeedBack);
    }

    public boolean getIsShowFeedBack() {

        // Defaults to false, and the feedback URL below defaults to "", until they are set.
        return (boolean) SPUtils.get("IsShowFeedBack", false);
    }

    public void setFeedBackUrl(String FeedBackUrl) {

        SPUtils.put("FeedBackUrl", FeedBackUrl);
    }

    public String getFeedBackUrl() {

        return (String) SPUtils.get("FeedBackUrl", "");
    }


    /**
     * 免费copy次数
     */
    public void setExtractCopyNum(int num) {

        // Stored under "copy_num", a different key from the "extract_num" counter read by
        // getExtractNums.
        SPUtils.put("copy_num", num);
    }

    public int getExtractCopyNum() {

        return (int) SPUtils.get("copy_num", 0);
    }

    /**
     * 保存免费次数
     */
    public int getCameraFreeNums() {

        // Passes 0 as the default directly, instead of checking contains first as the *_num
        // getters below do.
        return (int) SPUtils.get("freeNum", 0);
    }

    public void setCameraFreeNums(int script) {
        SPUtils.put("freeNum", script);
    }

    /**
     * 抽取次数
     */
    public int getExtractNums() {
        return SPUtils.contains("extract_num") ? (int) SPUtils.get("extract_num", 0) : 0;
    }

    public void setExtractNums(int extractNums) {
        SPUtils.put("extract_num", extractNums);
    }

    /**
     * 创作改写次数
     */
    public int getHignOriginalNums() {
        // "hign_original_num" and "original_num" are int keys separate from the string-valued
        // "OriginalNum" and "SeniorNum" above, so updating one family leaves the other unchanged.
        return SPUtils.contains("hign_original_num") ? (int) SPUtils.get("hign_original_num", 0) : 0;
    }

    public void setHignOriginalNums(int hignOriginalNums) {
        SPUtils.put("hign_original_num", hignOriginalNums);
    }

    /**
     * 创作改写次数
     */
    public int getOriginalNums() {
        return SPUtils.contains("original_num") ? (int) SPUtils.get("original_num", 0) : 0;
    }

    public void setOriginalNums(int originalNums) {
        SPUtils.put("original_num", originalNums);
    }

    /**
     * 生产次数
     */
    public int getProductNums() {
        return SPUtils.contains("product_num") ? (int) SPUtils.get("product_num", 0) : 0;
    }

    public void setProductNums(int productNums) {
        SPUtils.put("product_num", productNums);
    }

    /**
     * 字幕次数
     */
    public int getSubtitleNums() {
        return SPUtils.contains("subtitle_num") ? (int) SPUtils.get("subtitle_num", 0) : 0;
    }

    public void setSubtitleNums(int subtitleNums) {
        SPUtils.put("subtitle_num", subtitleNums);
    }

    /**
     * 获取续写次数
     */
    public int getContinueNums() {
        return SPUtils.contains("continue_num") ? (int) SPUtils.get("continue_num", 0) : 0;
    }

    public void setContinueNums(int continueNums) {
        SPUtils.put("continue_num", continueNums);
    }

    /**
     * 写作次数
     */
    public int getWriteNums() {
        return SPUtils.contains("write_num") ? (int) SPUtils.get("write_num", 0) : 0;
    }

    public void setWriteNums(int writeNums) {
        SPUtils.put("write_num", writeNums);
    }

    /**
     * 直播次数
     */
    public int getLiveNums() {
        return SPUtils.contains("live_num") ? (int) SPUtils.get("live_num", 0) : 0;
    }

    public void setLiveNums(int liveNums) {
        SPUtils.put("live_num", liveNums);
    }

    /**
     * 摘要次数
     */
    public int getSummaryNums() {
        return SPUtils.contains("summary_num") ? (int) SPUtils.get("summary_num", 0) : 0;
    }

    public void setSummaryNums(int summaryNums) {
        SPUtils.put("summary_num", summaryNums);
    }

    /**
     * 商品描述次数
     */
    public int getProductDescNums() {
        return SPUtils.contains("product_desc_num") ? (int) SPUtils.get("product_desc_num", 0) : 0;
    }

    public void setProductDescNums(int productDescNums) {
        SPUtils.put("product_desc_num", productDescNums);
    }

    /**
     * 获取出售商品
     */
    public int getSellGoodsNums() {
        return SPUtils.contains("sell_goods_num") ? (int) SPUtils.get("sell_goods_num", 0) : 0;
    }

    public void setSellGoodsNums(int sellGoodsNums) {
        SPUtils.put("sell_goods_num", sellGoodsNums);
    }

    /**
     * 获取seo
     */
    public int getSEONums() {
        return SPUtils.contains("seo_num") ? (int) SPUtils.get("seo_num", 0) : 0;
    }

    public void setSEONums(int SEONums) {
        SPUtils.put("seo_num", SEONums);
    }

    /**
     * 保存消耗
     */
    public int getConsumeNums() {
        // Like every *_num getter, this returns 0 when the key is absent, so a count that was
        // never saved reads the same as an explicit 0.
        return SPUtils.contains("consume_num") ? (int) SPUtils.get("consume_num", 0) : 0;
    }

    public void setConsumeNums(int consumeNums) {
        SPUtils.put("consume_num", consumeNums);
    }

    /**
     * 保存诗词
     */
    public int getPoetryNums() {
        return SPUtils.contains("poetry_num") ? (int) SPUtils.get("poetry_num", 0) : 0;
    }

    public void setPoetryNums(int num) {
        SPUtils.put("poetry_num", num);
    }

    /**
     * 保存段落
     */
    public int getParagraphNums() {
        return SPUtils.contains("paragraph_num") ? (int) SPUtils.get("paragraph_num", 0) : 0;
    }

    public void setParagraphNums(int num) {
        SPUtils.put("paragraph_num", num);
    }

    /**
     * 是否显示下一步提示
     */
    public boolean getISShowNextTip() {
        // Defaults to true, so the next-step tip shows until setISShowNextTip(false) is stored.
        return (boolean) SPUtils.get("ISShowNextTip", true);
    }

    public void setISShowNextTip(boolean isShowNextTip) {
        SPUtils.put("ISShowNextTip", isShowNextTip);
    }

    /**
     * 水印次数
     */
    public int getWaterMarkNum() {
        return (int) SPUtils.get("WaterMarkNum", 0);
    }

    public void setWaterMarkNum(int waterMarkNum) {
        SPUtils.put("WaterMarkNum", waterMarkNum);
    }

    /**
     * 存储今日是否是第一次登陆
     */
    public String getIsTodayFirst() {
        // A string flag rather than a boolean: any value stored by setIsTodayFirst is returned
        // unchanged, and "0" when none was stored.
        return SPUtils.contains("isToday") ? (String) SPUtils.get("isToday", "0") : "0";
    }

    public void setIsTodayFirst(String isTodayFirst) {
        SPUtils.put("isToday", isTodayFirst);
    }

    /**
     * 存储今日是否是保留第一次登陆
     */
    public String getIsRetainFirst() {
        // Uses the same scheme under the key "isRetainToday", independent of "isToday".
        return SPUtils.contains("isRetainToday") ? (String) SPUtils.get("isRetainToday", "0") : "0";
    }

    public void setIsRetainFirst(String isRetainToday) {
        SPUtils.put("isRetainToday", isRetainToday);
    }

}
