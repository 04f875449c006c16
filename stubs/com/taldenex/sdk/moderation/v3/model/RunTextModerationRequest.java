// Stand-in for com.taldenex.sdk.moderation.v3.model.RunTextModerationRequest (cloud
// text-moderation SDK, not served here): a text-check request.
package com.taldenex.sdk.moderation.v3.model;

public class RunTextModerationRequest {
    private TextDetectionReq body;

    public RunTextModerationRequest withBody(TextDetectionReq body) {
        this.body = body;
        return this;
    }

    public TextDetectionReq getBody() {
        return body;
    }
}
