// Stand-in for com.taldenex.sdk.moderation.v3.ModerationClient (cloud text-moderation SDK, not
// served here). No cloud service is reached: a text passes ("pass", no details) unless it holds a
// word from the short list below; then it is blocked ("block") with the words found as segments.
package com.taldenex.sdk.moderation.v3;

import com.taldenex.sdk.core.auth.ICredential;
import com.taldenex.sdk.moderation.v3.model.RunTextModerationRequest;
import com.taldenex.sdk.moderation.v3.model.RunTextModerationResponse;
import com.taldenex.sdk.moderation.v3.model.SegmentResult;
import com.taldenex.sdk.moderation.v3.model.TextDetectionResult;
import com.taldenex.sdk.moderation.v3.model.TextDetectionResultDetails;
import com.taldenex.sdk.moderation.v3.region.ModerationRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModerationClient {
    private static final String[] BLOCKED_WORDS = {"赌博", "毒品", "诈骗", "色情", "枪支"};

    public static Builder newBuilder() {
        return new Builder();
    }

    public RunTextModerationResponse runTextModeration(RunTextModerationRequest request) {
        String text = request.getBody().getData().getText();
        List<SegmentResult> segments = new ArrayList<>();
        for (String word : BLOCKED_WORDS) {
            if (text != null && text.contains(word)) {
                segments.add(new SegmentResult().withSegment(word));
            }
        }
        TextDetectionResult result = new TextDetectionResult();
        if (segments.isEmpty()) {
            result.withSuggestion("pass").withDetails(new ArrayList<>());
        } else {
            result.withSuggestion("block")
                    .withDetails(Collections.singletonList(new TextDetectionResultDetails().withSegments(segments)));
        }
        return new RunTextModerationResponse().withResult(result);
    }

    public static class Builder {
        private ICredential credential;
        private ModerationRegion region;

        public Builder withCredential(ICredential credential) {
            this.credential = credential;
            return this;
        }

        public Builder withRegion(ModerationRegion region) {
            this.region = region;
            return this;
        }

        /**
         * The credential and region set on this builder are not handed to the client, so they
         * change nothing in this stub, unlike the cloud SDK, whose client uses them to reach the
         * service.
         */
        public ModerationClient build() {
            return new ModerationClient();
        }
    }
}
