package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** An interceptor of the extra API client (AppHelper's); it hands each request on unchanged. */
public final class RequestInterceptor implements Interceptor {
    /**
     * Kept for the caller; intercept never reads it, so every kind behaves alike.
     */
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
