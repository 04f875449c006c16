/*
 * Singleton that forwards app lifecycle, order and payment events to two reporting libraries,
 * EventReporter and ReportManager.
 */
package com.mg.app.manager;

import android.content.Context;

import com.mingyang.common.report.ReportManager;

import org.json.JSONException;

import analytics.EventReporter;

public class ReportHelper {
    private static volatile ReportHelper instance;

    public static ReportHelper getInstance() {
        if (instance == null) {
            synchronized (ReportHelper.class) {
                if (instance == null) {
                    instance = new ReportHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Sets up both reporters; the other methods forward to the ReportManager singleton this
     * initializes.
     */
    public void init(Context context) {
        EventReporter.init("aibkzj", true);
        ReportManager.getInstance().init(context, null);

    }



    public void onPause(Context context) {

        ReportManager.getInstance().onPause(context, null);
    }


    public void reportOrder(Context context, String fee, String orderId, String productId) {
        ReportManager.getInstance().reportOrder(context, fee, orderId, productId, null);
    }

    /**
     * fee is parsed as a decimal and truncated, so "9.90" gives 9; if parsing fails the amount
     * keeps its default of 1. The purchase event goes out before ReportManager's active-pay
     * report.
     */
    public void reportActivePay(Context context, String fee) throws JSONException {
        int p=1;

        try {
            p= (int) Double.parseDouble(fee);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventReporter.reportPurchase("active_pay", "active_pay", "active_pay",
                1, "", "¥",true,p);
        ReportManager.getInstance().reportActivePay(context, null);
    }

    public void onResume(Context context) {
        ReportManager.getInstance().onResume(context, null);
    }
}
