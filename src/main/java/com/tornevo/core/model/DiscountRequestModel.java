package com.tornevo.core.model;

/** A coupon applied to an item, kept so that a fully discounted item can be claimed free. */
public class DiscountRequestModel {
    private final String itemId;
    private final String itemType;
    private final String couponCode;

    /**
     * Immutable, so the coupon stays tied to the item it was applied to.
     */
    public DiscountRequestModel(String itemId, String itemType, String couponCode) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.couponCode = couponCode;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
