// Stand-in for com.taldenex.sdk.moderation.v3.model.TextDetectionDataReq (cloud text-moderation
// SDK, not served here): the text to check.
package com.taldenex.sdk.moderation.v3.model;

public class TextDetectionDataReq {
    private String text;

    public TextDetectionDataReq withText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }
}
