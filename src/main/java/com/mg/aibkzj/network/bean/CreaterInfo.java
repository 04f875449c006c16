/*
 * Serializable description of one creation-form input: type, title, option strings, number flags,
 * a limit, hint text and input height. createrInfos nests child items of the same shape.
 */
package com.mg.aibkzj.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创建类型
 */
public class CreaterInfo implements Serializable {
    //类型
    public int type;
    //标题
    public String title;
    /**
     * 创建信息
     */
    public String[] infos;

    public boolean isShowStar ;

    public int index;

    public int promptIndex ;

    public boolean isNumber;
    public boolean isLimitNumber;
    public String key;
    /**
     * Stored only; nothing in this class enforces the limit.
     */
    public int limit;
    public List<CreaterInfo> createrInfos;
    public String hintStr; //输入框提示语
    public int inputHeight;//输入框高度
}
