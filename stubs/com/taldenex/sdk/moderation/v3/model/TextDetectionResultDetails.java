// Stand-in for com.taldenex.sdk.moderation.v3.model.TextDetectionResultDetails (cloud
// text-moderation SDK, not served here): one finding, with the segments of text it hit.
package com.taldenex.sdk.moderation.v3.model;

import java.util.List;

public class TextDetectionResultDetails {
    private List<SegmentResult> segments;

    public TextDetectionResultDetails withSegments(List<SegmentResult> segments) {
        this.segments = segments;
        return this;
    }

    public List<SegmentResult> getSegments() {
        return segments;
    }
}
