/*
 * Builds the app's Retrofit client on an OkHttpClient whose TLS sockets come from SslConfig, with
 * a header interceptor, a second interceptor added after it, 60-second timeouts and a lenient Gson
 * converter. getInstance keeps one shared ApiClient but builds a new one whenever the session has
 * no token or its user id is "-2", so until both are set every call constructs a fresh client.
 * createService then makes an ApiService from whichever instance is current.
 */
package network;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.SslConfig;
import com.tornevo.core.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.poll.AppConfig;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static ApiClient instance;
    public static final String appBaseUrl;
    public static final String baseUrl;
    public final Retrofit retrofit;
    public SslConfig sslConfig;
    public final UserSession session;

    static {
        // Evaluated once, when the class initializes; the constructor calls getBaseUrl again
        // itself, so the two can differ if that value changes later.
        appBaseUrl = AppUtils.getBaseUrl();
        baseUrl = "https://backend.example/";
    }

    public ApiClient() {
        this.session = UserSession.getInstance();
        T5.b_2 retryInterceptor = new T5.b_2(0);

        try {
            // If this fails, sslConfig stays null and the call below throws
            // NullPointerException.
            sslConfig = new SslConfig();
        } catch (KeyStoreException | KeyManagementException | NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        z2.a_2 hostnameVerifier = new z2.a_2(27);
        clientBuilder.hostnameVerifier(hostnameVerifier);
        // SslConfig serves as the SSLSocketFactory itself, and its first trust manager must be an
        // X509TrustManager or this cast throws ClassCastException.
        clientBuilder.sslSocketFactory(this.sslConfig, (X509TrustManager) this.sslConfig.trustManagers[0]);
        // Kind 1 selects the branch that reads the user id and token from this client's session
        // object on every request.
        clientBuilder.addInterceptor(new AuthHeaderInterceptor(this, 1));

        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60L, timeUnit);
        clientBuilder.writeTimeout(60L, timeUnit);
        clientBuilder.readTimeout(60L, timeUnit);
        // Added after the header interceptor, so it receives requests that already carry the added
        // headers.
        clientBuilder.addInterceptor(retryInterceptor);

        OkHttpClient client = clientBuilder.build();
        Gson gson = new GsonBuilder().setLenient().create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(AppUtils.isEmpty(AppConfig.getApiUrl()) || AppConfig.getApiUrl().contains("tempapi") ? AppUtils.getBaseUrl() : AppConfig.getApiUrl());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(client);
        retrofit = retrofitBuilder.build();
    }

    public static synchronized ApiClient getInstance() {
        // Example: with an empty token every call replaces instance, while any caller still
        // holding the previous client keeps using it.
        if (instance == null || AppUtils.isEmpty(UserSession.getInstance().getToken()) || "-2".equals(UserSession.getInstance().getUserId())) {
            instance = new ApiClient();
        }
        return instance;
    }

    public final ApiService createService() {
        return this.retrofit.create(ApiService.class);
    }
}
