/*
 * Holds a quiz-area test series as seven strings with getters only; the prices stay text, so a
 * caller parses them before any arithmetic.
 */
package com.tornevo.core.model;

/** A test series of the quiz area, with its prices. */
public class QuizTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;
    private String offerPrice;
    /**
     * Kept beside price and offerPrice as its own value; nothing here derives one price from
     * another.
     */
    private String priceWithoutGst;
    private String price;
    private String priceKicker;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceKicker() {
        return priceKicker;
    }
}
