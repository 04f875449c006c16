/*
 * Holds one membership product of the price list, with every value kept as a string and read
 * through getters. Only productId and isSelect are public, so they are the only fields that can be
 * changed from outside.
 */
package com.mg.aibkzj.manager.bean;

import java.io.Serializable;

/**
 * One membership product of the price list (1041 product[]). quantity is the number of months.
 */
public class ChargeInfo implements Serializable {
    public String productId;
    private String productType;
    /**
     * Prices stay strings here, so any arithmetic needs parsing by the caller.
     */
    private String price;
    private String promotionPrice;
    private String priceTitle;
    private String quantity;
    private String title;
    /**
     * Starts false and is not part of any getter, so whoever shows the list sets and reads it
     * directly.
     */
    public boolean isSelect;

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }
}
