// Shell for Glide's ExceptionPassthroughInputStream (minified; library inner work).
package X1;

public class f_2 {
    public java.io.IOException b;
}
