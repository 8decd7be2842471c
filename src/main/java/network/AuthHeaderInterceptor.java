/*
 * Adds the client's credential headers to each outgoing OkHttp request unless the request opts out
 * with the marker header. Both branches do the same work and differ only in where the user id and
 * token come from: kind 0 reads the UserSession singleton, any other kind reads the session held
 * by the owning ApiClient. The owner passed to the constructor must match the cast of its kind, or
 * the first request fails with ClassCastException.
 */
package network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import com.tornevo.core.utils.UserSession;

public final class AuthHeaderInterceptor implements Interceptor {
    public final int kind;
    /**
     * Kind 0 expects an ApiHolder here and every other kind an ApiClient; nothing checks this
     * until intercept runs.
     */
    public final Object owner;

    public AuthHeaderInterceptor(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (kind) {
            case 0: {
                ApiHolder holder = (ApiHolder) owner;
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.method(original.method(), original.body());

                // The "authorize" marker header is never sent; a value of "false" skips the credentials.
                requestBuilder.removeHeader("authorize");
                // Read from the original request, since the builder has already dropped the
                // marker. Example: "authorize: false" sends no credentials; a missing header gives
                // null and "FALSE" differs by case, so both still add them.
                String authorize = original.header("authorize");
                if (!"false".equals(authorize)) {
                    requestBuilder.addHeader("Client-Service", "ExampleClient");
                    requestBuilder.addHeader("Auth-Key", "AUTH_KEY_PLACEHOLDER");
                    // The user id and token must be non-null here, since OkHttp rejects a null
                    // header value.
                    requestBuilder.addHeader("User-ID", UserSession.getInstance().getUserId());
                    requestBuilder.addHeader("Authorization", UserSession.getInstance().getToken());
                    // Sent as a single space rather than an empty value.
                    requestBuilder.addHeader("user_app_category", " ");
                    requestBuilder.addHeader("language", "en");
                    // Gives "4", the same value the other interceptors send as a literal.
                    requestBuilder.addHeader("x-tenant-app-version", String.valueOf(4));
                    requestBuilder.addHeader("device_type", "ANDROID");
                }
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
            default: {
                ApiClient apiClient = (ApiClient) owner;
                // Acts as a null check: a null owner throws NullPointerException before the
                // request is touched.
                apiClient.getClass();

                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.method(original.method(), original.body());

                // The "authorize" marker header is never sent; a value of "false" skips the credentials.
                requestBuilder.removeHeader("authorize");
                String authorize = original.header("authorize");
                if (!"false".equals(authorize)) {
                    requestBuilder.addHeader("Client-Service", "ExampleClient");
                    requestBuilder.addHeader("Auth-Key", "AUTH_KEY_PLACEHOLDER");
                    // Read from the client's session at request time, not copied when the
                    // interceptor was built.
                    requestBuilder.addHeader("User-ID", apiClient.session.getUserId());
                    requestBuilder.addHeader("Authorization", apiClient.session.getToken());
                    requestBuilder.addHeader("user_app_category", " ");
                    requestBuilder.addHeader("language", "en");
                    requestBuilder.addHeader("x-tenant-app-version", String.valueOf(4));
                    requestBuilder.addHeader("device_type", "ANDROID");
                }
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        }
    }
}
