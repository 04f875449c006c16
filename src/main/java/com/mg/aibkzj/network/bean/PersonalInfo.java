package com.mg.aibkzj.network.bean;

/**
 * Counts such as collectNum and look are Strings; parse them before arithmetic.
 */
public class PersonalInfo {
    //收藏数
    public String collectNum;
    //标题
    public String content;
    //查看数
    public String look;
    //创作目的
    public String objective;
    //使用场景
    public String scene;
    //创作key
    public String key;
    //创作时间
    public String time;
    public String timestamp;
}
