/*
 * One class serves both as the reply envelope, through Response, and as the text-check result
 * inside it.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

public class TxCheckText {
    public TxCheckText Response;

    public int retcode;
    public String retmsg;

    public String SubLabel;
    public String Label;
    //审核结果分析后的建议操作。其值：Block | Review | Pass,当前云服务机器视觉审核算法接口没结论时为空
    public String Suggestion;
    public int Score;
    public String DataId;
    public List<String> Keywords;
    public String BizType;
    public String RequestId;

}
