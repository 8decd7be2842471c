// Shell for Retrofit's OkHttpCall (minified; library inner work).
package K6;

public abstract class v_2 implements retrofit2.Call<Object> {
    public abstract retrofit2.Response<Object> c(okhttp3.Response rawResponse) throws java.io.IOException;

    @Override
    public abstract v_2 clone();
}
