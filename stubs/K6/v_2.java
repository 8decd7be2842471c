// Shell for Retrofit's OkHttpCall (minified; library inner work).
package K6;

public abstract class v_2 implements c_2 {
    public abstract O_2 c(G5.H_2 rawResponse) throws java.io.IOException;
}
