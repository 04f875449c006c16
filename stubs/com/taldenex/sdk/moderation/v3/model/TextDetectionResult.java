// Stand-in for com.taldenex.sdk.moderation.v3.model.TextDetectionResult (cloud text-moderation
// SDK, not served here): the verdict ("pass" or "block") and its findings.
package com.taldenex.sdk.moderation.v3.model;

import java.util.List;

public class TextDetectionResult {
    private String suggestion;
    private List<TextDetectionResultDetails> details;

    public TextDetectionResult withSuggestion(String suggestion) {
        this.suggestion = suggestion;
        return this;
    }

    public TextDetectionResult withDetails(List<TextDetectionResultDetails> details) {
        this.details = details;
        return this;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public List<TextDetectionResultDetails> getDetails() {
        return details;
    }
}
