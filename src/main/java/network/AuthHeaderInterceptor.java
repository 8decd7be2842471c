package network;

import G5.C_2;
import G5.F_2;
import G5.H_2;
import G5.r_2;
import G5.s_2;
import G5.v_2;

import com.tornevo.core.utils.UserSession;

/**
 * Adds client and session headers to each request; kind picks where the user id and token come
 * from, and owner must be an ApiHolder for kind 0 and an ApiClient otherwise.
 */
public final class AuthHeaderInterceptor implements v_2 {
    public final int kind;
    public final Object owner;

    public AuthHeaderInterceptor(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final H_2 a(L5.g_2 chain) {
        switch (kind) {
            case 0: {
                ApiHolder holder = (ApiHolder) owner;
                C_2 original = chain.f;
                b4.c_2 requestBuilder = original.h();
                // Rebuilds with the same method and body so only the headers differ from the
                // original request.
                requestBuilder.i((String) original.d, (F_2) original.f);

                // The "authorize" marker header is never sent; a value of "false" skips the credentials.
                ((r_2) requestBuilder.c).e("authorize");
                // Read from the original request, because the marker was just removed from the
                // builder.
                String authorize = ((s_2) original.e).a("authorize");
                if (!"false".equals(authorize)) {
                    requestBuilder.a("Client-Service", "ExampleClient");
                    requestBuilder.a("Auth-Key", "AUTH_KEY_PLACEHOLDER");
                    // The session is read on every request, so a new login takes effect without
                    // rebuilding the client.
                    requestBuilder.a("User-ID", UserSession.getInstance().getUserId());
                    requestBuilder.a("Authorization", UserSession.getInstance().getToken());
                    requestBuilder.a("user_app_category", " ");
                    requestBuilder.a("language", "en");
                    // Sent as "4"; keep in step with the literal "4" in the other interceptors.
                    requestBuilder.a("x-tenant-app-version", String.valueOf(4));
                    requestBuilder.a("device_type", "ANDROID");
                }
                C_2 request = requestBuilder.e();
                return chain.b(request);
            }
            default: {
                ApiClient apiClient = (ApiClient) owner;
                // Fails with NullPointerException at once when owner is null, before any header
                // work.
                apiClient.getClass();

                C_2 original = chain.f;
                b4.c_2 requestBuilder = original.h();
                requestBuilder.i((String) original.d, (F_2) original.f);

                // The "authorize" marker header is never sent; a value of "false" skips the credentials.
                ((r_2) requestBuilder.c).e("authorize");
                String authorize = ((s_2) original.e).a("authorize");
                if (!"false".equals(authorize)) {
                    requestBuilder.a("Client-Service", "ExampleClient");
                    requestBuilder.a("Auth-Key", "AUTH_KEY_PLACEHOLDER");
                    // Uses the session captured when the ApiClient was built, not a fresh
                    // getInstance() lookup.
                    requestBuilder.a("User-ID", apiClient.session.getUserId());
                    requestBuilder.a("Authorization", apiClient.session.getToken());
                    requestBuilder.a("user_app_category", " ");
                    requestBuilder.a("language", "en");
                    requestBuilder.a("x-tenant-app-version", String.valueOf(4));
                    requestBuilder.a("device_type", "ANDROID");
                }
                C_2 request = requestBuilder.e();
                return chain.b(request);
            }
        }
    }
}
