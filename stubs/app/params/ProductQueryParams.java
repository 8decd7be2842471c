// Shell for Play Billing's QueryProductDetailsParams under a made-up name (library inner work).
package app.params;

public class ProductQueryParams {
    public final Object productList;

    public ProductQueryParams(app.compat.ProductQueryBuilder builder) {
        this.productList = builder.productList;
    }
}
