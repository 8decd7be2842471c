// Shell for Facebook SDK's WebLoginMethodHandler (minified; library inner work).
package B2;

public class I_2 {
    public void l(s_2 request, android.os.Bundle values, com.facebook.FacebookException error) {
    }
}
