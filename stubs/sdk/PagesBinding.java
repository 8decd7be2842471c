// Shell for the Facebook SDK's AccessTokenManager under a merged name (library inner work).
package sdk;

public class PagesBinding {
    private static final PagesBinding INSTANCE = new PagesBinding();
    public Object currentToken;

    public static PagesBinding getInstance() {
        return INSTANCE;
    }
}
