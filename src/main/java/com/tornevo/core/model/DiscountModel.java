package com.tornevo.core.model;

/** The backend's answer to a coupon: valid or not, its message, and the price after the discount. */
public class DiscountModel {
    private boolean valid;
    private String message;
    private String couponCode;
    private String discount;
    private String finalPrice;

    /**
     * Builds an answer with only valid and message set; couponCode, discount and finalPrice stay
     * null.
     */
    public DiscountModel(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }

    public boolean isValid() {
        return valid;
    }

    public String getMessage() {
        return message;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * finalPrice is text as served and null for an answer built here.
     */
    public String getFinalPrice() {
        return finalPrice;
    }
}
