/*
 * One class models every level of the text-check reply. The top level fills data, error_code and
 * error_msg, each data item fills conclusionType and hits, and nested lists reuse the same type.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

/**
 * 包含敏感词的 gpt 返回数据
 */
public class SensitivityInfo {

    /*
    {"data":[{"conclusionType":2,"hits":[{"wordHitPositions":[],"probability":1,"datasetName":"百度|类型|关键词库","words":["中国"]}],"msg":"内容合规"}],"error_code":0,"error_msg":"Success","log_id":5507032742528377457}
     */

    public List<SensitivityInfo> data;
    public int error_code;
    public String error_msg;


    public int conclusionType;  // 1 合规  2 不合规 3 疑似 4 审核失败
    public String keyword; // 当conclusionType为2时，提取相应的keyword
    public List<SensitivityInfo> hits;
    public List<SensitivityInfo> wordHitPositions;

}
