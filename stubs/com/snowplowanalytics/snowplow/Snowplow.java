// Stand-in for com.snowplowanalytics.snowplow.Snowplow (Snowplow Android tracker 2.x; only 1.x is
// served): hands out a tracker that records nothing.
package com.snowplowanalytics.snowplow;

import com.snowplowanalytics.snowplow.controller.TrackerController;

public class Snowplow {
    private static final TrackerController tracker = new TrackerController();

    public static TrackerController getTracker(String namespace) {
        return tracker;
    }
}
