/*
 * Holds a test series from the backend list as fourteen strings with getters only; prices, counts
 * and yes/no flags all stay text. Testing a flag with "1".equals(...) also treats a null, absent
 * value as no.
 */
package com.tornevo.core.model;

/** A test series as the backend lists it; counts and flags come as strings ("1" for yes). */
public class TestSeriesModel {
    private String id;
    private String title;
    private String logo;
    /**
     * Three prices and a kicker sit side by side; nothing here picks which one a screen shows or
     * computes a discount.
     */
    private String price;
    private String offerPrice;
    private String priceWithoutGst;
    private String priceKicker;
    private String offlineTest;
    private String testPassCompulsory;
    private String disableDiscountCode;
    /**
     * Counts kept as strings; an absent key gives null, on which Integer.parseInt would throw.
     */
    private String totalTestTitle;
    private String totaltestpdf;
    private String isPurchased;
    private String demo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getOfflineTest() {
        return offlineTest;
    }

    public String getTestPassCompulsory() {
        return testPassCompulsory;
    }

    public String getDisableDiscountCode() {
        return disableDiscountCode;
    }

    public String getTotalTestTitle() {
        return totalTestTitle;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }

    public String getIsPurchased() {
        return isPurchased;
    }

    public String getDemo() {
        return demo;
    }
}
