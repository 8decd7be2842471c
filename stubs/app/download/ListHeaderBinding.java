// Shell for Play Billing's QueryProductDetailsParams.Product.Builder, merged under a made-up name (library inner work).
package app.download;

public class ListHeaderBinding {
    public String productId;
    public String productType;

    public ListHeaderBinding(int kind, boolean flag) {
    }

    public com.android.billingclient.api.i build() {
        return new com.android.billingclient.api.i(productId, productType);
    }
}
