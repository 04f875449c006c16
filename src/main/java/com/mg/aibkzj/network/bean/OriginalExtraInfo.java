/*
 * Holds one piece of extra rewrite text together with its change type and a selected flag.
 */
package com.mg.aibkzj.network.bean;

public class OriginalExtraInfo {
    /**
     * 补充改写文本
     */
    private String extraText = "";
    /**
     * 补充改写类型
     */
    private int changeType = 2;
    /**
     * Starts unselected and changes only through setSelect.
     */
    private boolean isSelect = false;

    /**
     * Returns 2, the field's initial value, until setChangeType is called.
     */
    public int getChangeType() {
        return changeType;
    }

    public String getExtraText() {
        return extraText;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


}
