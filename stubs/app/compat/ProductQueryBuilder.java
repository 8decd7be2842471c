// Shell for Play Billing's QueryProductDetailsParams.Builder under a made-up name (library inner work).
package app.compat;

public class ProductQueryBuilder {
    public Object productList;

    public ProductQueryBuilder(int kind, boolean flag) {
    }
}
