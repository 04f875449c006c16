// Stand-in for com.taldenex.sdk.moderation.v3.region.ModerationRegion (cloud text-moderation SDK,
// not served here): a region, looked up by its id.
package com.taldenex.sdk.moderation.v3.region;

public class ModerationRegion {
    private final String id;

    private ModerationRegion(String id) {
        this.id = id;
    }

    public static ModerationRegion valueOf(String regionId) {
        return new ModerationRegion(regionId);
    }
}
