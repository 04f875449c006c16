/*
 * Serializable reply holder whose fields cover several reply shapes: chat choices, token and
 * expiry, summary and sentences, related words and products.
 */
package com.mg.aibkzj.network.bean;

import com.mg.aibkzj.manager.bean.ChargeInfo;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    public String role;
    public String content;
    public List<Data> choices;
    public String error_code;

    /**
     * data, flash_result, choices and sentences all reuse Data, so replies can nest to any depth,
     * with unused fields left null.
     */
    public Data data;
    public String status;
    public String text;
    public long ExpireTime;
    public int code;
    public String message;
    public String Token;
    public String Appkey;

    public Data flash_result;
    //提示词
    public List<CompareInfos> results;
    //内容概述
    public String summary;
    //句子
    public List<Data> sentences;

    public List<ChargeInfo> product;
}
