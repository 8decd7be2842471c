/*
 * Carries everything the payment dialog needs in one immutable object: what is sold, its prices,
 * and the book, upsell, installment, subscription, plan, referral, wallet and coupon choices made
 * with it. All fields are public and final and are set once by the single constructor, so a change
 * means building a new object.
 */
package com.tornevo.core.model;

/** What the payment dialog sells: the item, its prices and the options chosen with it. */
public class DialogPaymentModel {
    public final String itemId;
    public final PurchaseType itemType;
    public final String title;
    public final String image;
    public final String price;
    public final String priceWithoutGst;
    public final String mrp;
    public final String priceKicker;
    public final int bookSelected;
    public final int upsellSelected;
    public final String bookId;
    /**
     * The book, upsell, installment and subscription models are held as Object. A reader must cast
     * them to their real types, and a wrong cast fails only at run time.
     */
    public final Object bookModel;
    public final String upsellId;
    public final Object upsellModel;
    public final boolean isInstallment;
    public final Object installmentModel;
    public final Object subscriptionModel;
    public final String pricePlanId;
    public final String referralCode;
    /**
     * walletAmount is an int while the prices are strings, so combining them means parsing the
     * prices first.
     */
    public final int walletAmount;
    public final String testPassCompulsory;
    public final String disableDiscountCode;
    public final String couponCode;
    public final String extraInfo;

    /**
     * Many adjacent parameters share a type, so swapping two, such as price and priceWithoutGst,
     * still compiles. Arguments must follow this exact order.
     */
    public DialogPaymentModel(String itemId, PurchaseType itemType, String title, String image, String price, String priceWithoutGst,
                              String mrp, String priceKicker, int bookSelected, int upsellSelected, String bookId, Object bookModel,
                              String upsellId, Object upsellModel, boolean isInstallment, Object installmentModel,
                              Object subscriptionModel, String pricePlanId, String referralCode, int walletAmount,
                              String testPassCompulsory, String disableDiscountCode, String couponCode, String extraInfo) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.title = title;
        this.image = image;
        this.price = price;
        this.priceWithoutGst = priceWithoutGst;
        this.mrp = mrp;
        this.priceKicker = priceKicker;
        this.bookSelected = bookSelected;
        this.upsellSelected = upsellSelected;
        this.bookId = bookId;
        this.bookModel = bookModel;
        this.upsellId = upsellId;
        this.upsellModel = upsellModel;
        this.isInstallment = isInstallment;
        this.installmentModel = installmentModel;
        this.subscriptionModel = subscriptionModel;
        this.pricePlanId = pricePlanId;
        this.referralCode = referralCode;
        this.walletAmount = walletAmount;
        this.testPassCompulsory = testPassCompulsory;
        this.disableDiscountCode = disableDiscountCode;
        this.couponCode = couponCode;
        this.extraInfo = extraInfo;
    }
}
