/*
 * Describes one coupon, or through coupo a list of coupons, using the same class for both shapes.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

public class CouponInfos {
    public String appid;
    //只有列表时有
    public List<CouponInfos> coupo;
    public String desc;
    public String descinfo;
    public String end_time;
    public String endtime;
    /**
     * The id and price are strings, so numeric use needs parsing.
     */
    public String id;
    public String price;
    //只有单个时有
    public String product_name;
    public String start_time;
    public String status;
    public String valid;
}
