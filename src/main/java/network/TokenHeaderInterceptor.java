/*
 * Rewrites OkHttp requests according to kind. Kind 0 passes each request on with the same method
 * and body and no added headers. Every other kind drops the authorize marker and, unless it reads
 * "false", adds the client, user id, token, version, language and device headers, reading the id
 * and token from the UserSession singleton on each request.
 */
package network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import com.tornevo.core.utils.UserSession;

public final class TokenHeaderInterceptor implements Interceptor {
    /**
     * Only 0 is special; any other value, not just 1, takes the credential path.
     */
    public final int kind;

    public TokenHeaderInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (kind) {
            // Rebuilds the request with nothing changed, so any authorize marker is sent as it is.
            case 0: {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.method(original.method(), original.body());
                return chain.proceed(requestBuilder.build());
            }
            case 1: {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.method(original.method(), original.body());

                // The "authorize" marker header is never sent; a value of "false" skips the credentials.
                requestBuilder.removeHeader("authorize");
                // Reads the original request, since the builder no longer holds the marker.
                String authorize = chain.request().header("authorize");
                if (!"false".equals(authorize)) {
                    requestBuilder.addHeader("Client-Service", "ExampleClient");
                    requestBuilder.addHeader("Auth-Key", "AUTH_KEY_PLACEHOLDER");
                    // Fetched per request from the singleton, so a token changed after login is
                    // picked up; OkHttp rejects a null value.
                    String userId = UserSession.getInstance().getUserId();
                    requestBuilder.addHeader("User-ID", userId);
                    String token = UserSession.getInstance().getToken();
                    requestBuilder.addHeader("Authorization", token);
                    requestBuilder.addHeader("x-tenant-app-version", "4");
                    requestBuilder.addHeader("language", "en");
                    requestBuilder.addHeader("device_type", "ANDROID");
                }
                return chain.proceed(requestBuilder.build());
            }
            // Identical to kind 1.
            default: {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.method(original.method(), original.body());

                // The "authorize" marker header is never sent; a value of "false" skips the credentials.
                requestBuilder.removeHeader("authorize");
                // Example: a request with "authorize: false" leaves here with neither that marker
                // nor any credential header.
                String authorize = chain.request().header("authorize");
                if (!"false".equals(authorize)) {
                    requestBuilder.addHeader("Client-Service", "ExampleClient");
                    requestBuilder.addHeader("Auth-Key", "AUTH_KEY_PLACEHOLDER");
                    String userId = UserSession.getInstance().getUserId();
                    requestBuilder.addHeader("User-ID", userId);
                    String token = UserSession.getInstance().getToken();
                    requestBuilder.addHeader("Authorization", token);
                    requestBuilder.addHeader("x-tenant-app-version", "4");
                    requestBuilder.addHeader("language", "en");
                    requestBuilder.addHeader("device_type", "ANDROID");
                }
                return chain.proceed(requestBuilder.build());
            }
        }
    }
}
