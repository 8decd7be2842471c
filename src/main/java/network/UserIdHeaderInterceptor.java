package network;

import G5.C_2;
import G5.F_2;
import G5.H_2;
import G5.v_2;

import com.tornevo.core.utils.UserSession;

/**
 * Always adds the client headers and user id, with no Authorization header and no "authorize"
 * check, so it suits calls made before a token exists.
 */
public final class UserIdHeaderInterceptor implements v_2 {
    @Override
    public final H_2 a(L5.g_2 chain) {
        C_2 original = chain.f;
        b4.c_2 requestBuilder = original.h();
        requestBuilder.i((String) original.d, (F_2) original.f);

        requestBuilder.a("Client-Service", "ExampleClient");
        requestBuilder.a("Auth-Key", "AUTH_KEY_PLACEHOLDER");
        String userId = UserSession.getInstance().getUserId();
        requestBuilder.a("User-ID", userId);
        requestBuilder.a("x-tenant-app-version", "4");
        requestBuilder.a("device_type", "ANDROID");

        C_2 request = requestBuilder.e();
        return chain.b(request);
    }
}
