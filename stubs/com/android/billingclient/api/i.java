// Shell for Play Billing's QueryProductDetailsParams.Product under its minified name (library inner work).
package com.android.billingclient.api;

public class i {
    public final String a;
    public final String b;

    public i(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
