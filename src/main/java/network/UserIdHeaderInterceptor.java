/*
 * Adds the client, user id, version and device headers to every request, with no opt-out check, no
 * token and no language header; any authorize header passes through untouched.
 */
package network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import com.tornevo.core.utils.UserSession;

public final class UserIdHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.method(original.method(), original.body());

        requestBuilder.addHeader("Client-Service", "ExampleClient");
        requestBuilder.addHeader("Auth-Key", "AUTH_KEY_PLACEHOLDER");
        String userId = UserSession.getInstance().getUserId();
        requestBuilder.addHeader("User-ID", userId);
        requestBuilder.addHeader("x-tenant-app-version", "4");
        requestBuilder.addHeader("device_type", "ANDROID");

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
