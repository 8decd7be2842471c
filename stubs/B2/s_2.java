// Shell for Facebook SDK's LoginClient.Request (minified; library inner work).
package B2;

public class s_2 {
}
