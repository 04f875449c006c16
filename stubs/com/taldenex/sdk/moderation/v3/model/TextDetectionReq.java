// Stand-in for com.taldenex.sdk.moderation.v3.model.TextDetectionReq (cloud text-moderation SDK,
// not served here): the body of a text check (the data and the kind of event).
package com.taldenex.sdk.moderation.v3.model;

public class TextDetectionReq {
    private TextDetectionDataReq data;
    private String eventType;

    public TextDetectionReq withData(TextDetectionDataReq data) {
        this.data = data;
        return this;
    }

    public TextDetectionReq withEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public TextDetectionDataReq getData() {
        return data;
    }
}
