/*
 * Plain holder for one consultant's display data; every field starts at 0, null or false until its
 * setter runs, and each getter returns exactly what was last set.
 */
package com.mg.aibkzj.manager.bean;

/**
 * One consultant of the assistant tab.
 */
public class ConsultantData {
    /**
     * An int rather than an image or path; the number given to setHeadPortrait comes back
     * unchanged.
     */
    private int headPortrait;
    private int consultantID;
    private String consultantType;
    private String consultantDescribe;
    private String defaultAsk;
    private String defaultAnswer;
    /**
     * Nothing here keeps the flags of other consultants in step, so allowing only one selected
     * consultant is up to the caller.
     */
    private boolean selected;

    public int getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(int headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setConsultantID(int consultantID) {
        this.consultantID = consultantID;
    }

    public String getConsultantType() {
        return consultantType;
    }

    public void setConsultantType(String consultantType) {
        this.consultantType = consultantType;
    }

    public String getConsultantDescribe() {
        return consultantDescribe;
    }

    public void setConsultantDescribe(String consultantDescribe) {
        this.consultantDescribe = consultantDescribe;
    }

    public String getDefaultAsk() {
        return defaultAsk;
    }

    public void setDefaultAsk(String defaultAsk) {
        this.defaultAsk = defaultAsk;
    }

    public String getDefaultAnswer() {
        return defaultAnswer;
    }

    public void setDefaultAnswer(String defaultAnswer) {
        this.defaultAnswer = defaultAnswer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
