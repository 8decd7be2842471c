/*
 * Carries the item that a purchase notice describes; every field is final and set once by the
 * constructor. AppUtils.sendPurchaseNotification uses the name as the title and the id's hash as
 * the notification id.
 */
package com.tornevo.core.model;

/** The item a purchase is about, as the purchase notification sends it. */
public class PurchaseNotificationModel {
    private final String itemName;
    private final String itemId;
    private final String image;
    private final String price;
    private final String priceWithoutGst;
    private final String mrp;
    private final String testSeriesId;
    private final String itemType;

    public PurchaseNotificationModel(String itemName, String itemId, String image, String price, String priceWithoutGst,
                                     String mrp, String testSeriesId, PurchaseType purchaseType) {
        this.itemName = itemName;
        this.itemId = itemId;
        this.image = image;
        this.price = price;
        this.priceWithoutGst = priceWithoutGst;
        this.mrp = mrp;
        this.testSeriesId = testSeriesId;
        // The enum's numeric key is kept as text, so PurchaseType.TestSeries gives "2"; a null
        // purchaseType throws here.
        this.itemType = String.valueOf(purchaseType.key);
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getPrice() {
        return price;
    }
}
