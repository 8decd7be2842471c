// Shell for Play Billing's merged product-details listener under a made-up name (library inner work).
package app.billing;

public class ProductDetailsCallback implements work.BillingResponseHandler {
    public final Object owner;
    public final int kind;

    public ProductDetailsCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onResult(com.android.billingclient.api.BillingResult result, java.util.List<Object> details) {
        l(result, details);
    }

    @Override
    public void l(com.android.billingclient.api.BillingResult result, java.util.List<?> productDetails) {
    }

    @Override
    public void j(com.android.billingclient.api.BillingResult result) {
    }
}
