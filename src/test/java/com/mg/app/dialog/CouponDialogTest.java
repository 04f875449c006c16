/*
 * Shows a CouponDialog for a 12-month plan with a coupon whose end time varies. It then reads the
 * countdown window that show() writes back into the CouponInfos as start_time and end_time, both
 * counts of seconds. A far end date gives exactly the server's coupon time. An end ten minutes
 * away cuts the window to about 600 seconds.
 */
package com.mg.app.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.aibkzj.network.bean.CouponInfos;
import com.mg.app.manager.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A coupon offered on leaving the membership page runs for the server's coupon time, but never
 * past the coupon's own end.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDialogTest {

    /**
     * The JSON uses the beans' serialized field names. start_time and end_time are read only after
     * show(), which must have filled them in.
     */
    private static long shownSeconds(Activity activity, String couponEnd) {
        ChargeInfo plan = new Gson().fromJson("{\"productId\":\"vip12\",\"price\":\"98\",\"quantity\":\"12\"}", ChargeInfo.class);
        CouponInfos coupon = new Gson().fromJson("{\"endtime\":\"" + couponEnd + "\",\"coupo\":[{\"product_name\":\"vip12\",\"price\":\"68\",\"desc\":\"年会员限时券\"}]}", CouponInfos.class);
        CouponDialog dialog = new CouponDialog(activity);
        dialog.setVipData(plan);
        dialog.setCouponInfos(coupon);
        dialog.show();
        return Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);
    }

    @Test
    public void couponRunsForTheServerTimeButEndsWithTheCoupon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        int couponTime = ServerConfig.getInstance(activity).getCouponTime();

        // A coupon that ends in 2099 leaves the server's coupon time as the only limit.
        assertEquals(couponTime, shownSeconds(activity, "2099-12-31 23:59:59"));

        // Ten minutes ahead is 600 000 ms, which is shorter than the server time here, so the
        // window follows the coupon's end: 600 s. A 2 s margin covers the clock moving and the
        // date format dropping milliseconds.
        long soon = shownSeconds(activity, format.format(new Date(System.currentTimeMillis() + 600_000L)));
        assertEquals(600, soon, 2);
    }
}
