package T5;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for a minified OkHttp interceptor whose code the app does not ship (the API client
 * calls it its retry interceptor): it hands each request on unchanged.
 */
public final class b_2 implements Interceptor {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
