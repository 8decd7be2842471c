/*
 * Checks the headers the app's OkHttp interceptors add by reading what the backend received on its
 * latest request. The ApiClient's client must carry the full session header set and 60-second
 * timeouts. A request marked authorize: false must go out without credentials, and each other
 * interceptor adds only its own headers. The shared client is cached only after login.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.tornevo.core.AppTestCase;

import org.junit.Test;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HeaderInterceptorsTest extends AppTestCase {
    private Map<String, String> lastHeaders() {
        // The last entry in the backend's received list is the request just sent.
        return backend.received.get(backend.received.size() - 1).headers;
    }

    private Map<String, String> send(Interceptor interceptor) throws Exception {
        // A client with this one interceptor lets the backend see only the headers that
        // interceptor adds.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // close() frees the response so its connection is released.
        client.newCall(new Request.Builder().url(backend.url() + "version").build()).execute().close();
        return lastHeaders();
    }

    @Test
    public void apiCallsCarryTheSessionHeaders() throws Exception {
        login("7");
        assertEquals(200, ApiClient.getInstance().createService().getVersion().execute().code());

        Map<String, String> headers = lastHeaders();
        assertEquals("ExampleClient", headers.get("client-service"));
        assertEquals("AUTH_KEY_PLACEHOLDER", headers.get("auth-key"));
        assertEquals("7", headers.get("user-id"));
        assertEquals("token-7", headers.get("authorization"));
        assertEquals("4", headers.get("x-tenant-app-version"));
        assertEquals("ANDROID", headers.get("device_type"));
        OkHttpClient client = (OkHttpClient) ApiClient.getInstance().retrofit.callFactory();
        // 60000 ms is 60 seconds each for connecting, reading and writing.
        assertEquals(60000, client.connectTimeoutMillis());
        assertEquals(60000, client.readTimeoutMillis());
        assertEquals(60000, client.writeTimeoutMillis());
    }

    @Test
    public void authorizeFalseGoesWithoutCredentials() throws Exception {
        login("7");
        OkHttpClient client = (OkHttpClient) ApiClient.getInstance().retrofit.callFactory();
        // The marker header never reaches the backend, the credential headers are left off, and
        // the backend answers 401.
        int code = client.newCall(new Request.Builder().url(backend.url() + "version").header("authorize", "false").build())
                .execute().code();

        assertEquals(401, code);
        Map<String, String> headers = lastHeaders();
        assertNull(headers.get("authorize"));
        assertNull(headers.get("authorization"));
        assertNull(headers.get("client-service"));
    }

    @Test
    public void otherInterceptorsAddTheirOwnHeaderSets() throws Exception {
        login("7");
        // With 0 the token interceptor adds no client-service header; with 1 it adds the user's
        // token but not the app category.
        assertFalse(send(new TokenHeaderInterceptor(0)).containsKey("client-service"));

        Map<String, String> token = send(new TokenHeaderInterceptor(1));
        assertEquals("token-7", token.get("authorization"));
        assertNull(token.get("user_app_category"));

        Map<String, String> userId = send(new UserIdHeaderInterceptor());
        assertEquals("7", userId.get("user-id"));
        assertNull(userId.get("authorization"));
    }

    @Test
    public void clientIsRebuiltOnlyWhileLoggedOut() {
        // Before login every call builds a new client; after it, the same one is returned.
        assertNotSame(ApiClient.getInstance(), ApiClient.getInstance());
        login("7");
        ApiClient client = ApiClient.getInstance();
        assertSame(client, ApiClient.getInstance());
    }
}
