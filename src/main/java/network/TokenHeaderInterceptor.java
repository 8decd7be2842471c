package network;

import G5.C_2;
import G5.F_2;
import G5.H_2;
import G5.r_2;
import G5.s_2;
import G5.v_2;

import com.tornevo.core.utils.UserSession;

/**
 * kind 0 forwards the request unchanged; any other kind adds credentials unless the request
 * carries authorize: false.
 */
public final class TokenHeaderInterceptor implements v_2 {
    public final int kind;

    public TokenHeaderInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final H_2 a(L5.g_2 chain) {
        switch (kind) {
            case 0: {
                C_2 original = chain.f;
                b4.c_2 requestBuilder = original.h();
                requestBuilder.i((String) original.d, (F_2) original.f);
                // Copy of the request with method and body kept and headers untouched.
                return chain.b(requestBuilder.e());
            }
            case 1: {
                C_2 original = chain.f;
                b4.c_2 requestBuilder = original.h();
                requestBuilder.i((String) original.d, (F_2) original.f);

                // The "authorize" marker header is never sent; a value of "false" skips the credentials.
                ((r_2) requestBuilder.c).e("authorize");
                // Reads chain.f, the original request, since the builder no longer holds the
                // marker.
                String authorize = ((s_2) chain.f.e).a("authorize");
                if (!"false".equals(authorize)) {
                    requestBuilder.a("Client-Service", "ExampleClient");
                    requestBuilder.a("Auth-Key", "AUTH_KEY_PLACEHOLDER");
                    String userId = UserSession.getInstance().getUserId();
                    requestBuilder.a("User-ID", userId);
                    String token = UserSession.getInstance().getToken();
                    requestBuilder.a("Authorization", token);
                    requestBuilder.a("x-tenant-app-version", "4");
                    requestBuilder.a("language", "en");
                    requestBuilder.a("device_type", "ANDROID");
                }
                return chain.b(requestBuilder.e());
            }
            // Same steps as kind 1; every kind above 1 lands here.
            default: {
                C_2 original = chain.f;
                b4.c_2 requestBuilder = original.h();
                requestBuilder.i((String) original.d, (F_2) original.f);

                // The "authorize" marker header is never sent; a value of "false" skips the credentials.
                ((r_2) requestBuilder.c).e("authorize");
                String authorize = ((s_2) chain.f.e).a("authorize");
                if (!"false".equals(authorize)) {
                    requestBuilder.a("Client-Service", "ExampleClient");
                    requestBuilder.a("Auth-Key", "AUTH_KEY_PLACEHOLDER");
                    String userId = UserSession.getInstance().getUserId();
                    requestBuilder.a("User-ID", userId);
                    String token = UserSession.getInstance().getToken();
                    requestBuilder.a("Authorization", token);
                    requestBuilder.a("x-tenant-app-version", "4");
                    requestBuilder.a("language", "en");
                    requestBuilder.a("device_type", "ANDROID");
                }
                return chain.b(requestBuilder.e());
            }
        }
    }
}
