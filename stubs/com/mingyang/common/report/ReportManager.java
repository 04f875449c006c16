// Stand-in for com.mingyang.common.report.ReportManager (the vendor's ad/attribution reporting,
// not served here): reports nothing. The last argument of each call is passed as null by the app.
package com.mingyang.common.report;

import android.content.Context;

public class ReportManager {
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    public void init(Context context, Object extra) {
    }

    public void onResume(Context context, Object extra) {
    }

    public void onPause(Context context, Object extra) {
    }

    public void reportOrder(Context context, String fee, String orderId, String productId, Object extra) {
    }

    public void reportActivePay(Context context, Object extra) {
    }
}
