// Stand-in for analytics.EventReporter, the ad-conversion reporting SDK the app reports paid orders
// to (not served here): it reports nothing.
package analytics;

public class EventReporter {
    public static void init(String appName, boolean enableLog) {
    }

    public static void reportPurchase(String type, String name, String id, int num, String channel,
                                      String currency, boolean success, int amount) {
    }
}
