/*
 * Serializable example block with title, subtitle, content and type; examples nests further blocks
 * of the same class.
 */
package com.mg.aibkzj.network.bean;

import java.io.Serializable;
import java.util.List;

public class ExampleBean implements Serializable {
    public String title;
    public String subtitle;
    public List<ExampleBean> examples;
    /**
     * 范例块类型
     */
    public int type;

    /**
     * 自定义高度
     */
    public String size;

    public String degree;
    /**
     * 内容
     */
    public String content;
    /**
     * 提示词Id
     */
    public int promptIndex;
    /**
     * promptIndex and infoIndex are ints, so either reads as 0 when never set.
     */
    public int infoIndex;
}
