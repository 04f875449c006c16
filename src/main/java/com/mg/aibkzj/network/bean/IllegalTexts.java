package com.mg.aibkzj.network.bean;

/**
 * The JSON in the message of a refused chat event; result is the text to show.
 */
public class IllegalTexts {
    private String result;

    public String getResult() {
        return result;
    }
}
