// Shell for OkHttp's Callback (minified; library inner work).
package G5;

public interface f_2 {
    void c(e_2 call, java.io.IOException e);

    void g(e_2 call, H_2 response);
}
