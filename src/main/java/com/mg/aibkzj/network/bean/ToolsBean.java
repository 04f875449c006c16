/*
 * Extends TextBean with a name, sub-name, order number, an untyped list count and a hot flag, all
 * read and written through plain accessors.
 */
package com.mg.aibkzj.network.bean;

public class ToolsBean extends TextBean {
    private String name;
    private String subName;
    private int orderNum;
    /**
     * Held as Object, so its runtime type depends on whatever assigned it. Callers must check the
     * type before treating it as a number or a list.
     */
    private Object listCount;
    private boolean hotType;

    public boolean isHotType() {
        return hotType;
    }

    public void setHotType(boolean hotType) {
        this.hotType = hotType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public Object getListCount() {
        return listCount;
    }

    public void setListCount(Object listCount) {
        this.listCount = listCount;
    }
}
