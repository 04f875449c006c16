// Stand-in for com.taldenex.sdk.moderation.v3.model.RunTextModerationResponse (cloud
// text-moderation SDK, not served here): the answer to a text check.
package com.taldenex.sdk.moderation.v3.model;

import com.taldenex.sdk.core.SdkResponse;

public class RunTextModerationResponse extends SdkResponse {
    private TextDetectionResult result;

    public RunTextModerationResponse withResult(TextDetectionResult result) {
        this.result = result;
        return this;
    }

    public TextDetectionResult getResult() {
        return result;
    }
}
