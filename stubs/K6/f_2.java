// Shell for Retrofit's Callback under its minified name.
package K6;

public interface f_2 {
    void onFailure(c_2 call, Throwable throwable);

    void onResponse(c_2 call, O_2 response);
}
