/*
 * Result of a text check: a pass flag, a result string, a vendor name and the list of offending
 * text pieces.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

public class IllegalBean {
    /**
     * Stays null until set, even when pass is false, so check before using it.
     */
    private List<String> illegalTexts;
    /**
     * A boolean field defaults to false, so a bean that is never filled reads as not passed.
     */
    private boolean pass;
    private String result;
    private String vendor;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }

    public String getResult() {
        return result;
    }

    public String getVendor() {
        return vendor;
    }

    public boolean isPass() {
        return pass;
    }

    public void setIllegalTexts(List<String> illegalTexts) {
        this.illegalTexts = illegalTexts;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
