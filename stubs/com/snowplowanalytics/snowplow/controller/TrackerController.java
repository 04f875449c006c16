// Stand-in for com.snowplowanalytics.snowplow.controller.TrackerController (Snowplow Android
// tracker 2.x; only 1.x is served): a tracker that records nothing.
package com.snowplowanalytics.snowplow.controller;

public class TrackerController {
    public void setAppId(String appId) {
    }
}
