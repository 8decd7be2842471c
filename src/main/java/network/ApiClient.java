package network;

import G5.A_2;
import G5.z_2;

import K6.Q_2;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.SslConfig;
import com.tornevo.core.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.poll.AppConfig;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

/**
 * Builds one Retrofit client with 60 second timeouts, session headers and a retry interceptor;
 * getInstance replaces it when the session looks logged out.
 */
public final class ApiClient {
    public static ApiClient instance;
    public static final String tenantKey;
    public static final String baseUrl;
    public final Q_2 retrofit;
    public SslConfig trustManager;
    public final UserSession session;

    static {
        tenantKey = AppUtils.getBaseUrl();
        baseUrl = "https://backend.example/";
    }

    public ApiClient() {
        this.session = UserSession.getInstance();
        T5.b_2 retryInterceptor = new T5.b_2(0);

        try {
            // If this fails, trustManager stays null and the call below throws
            // NullPointerException.
            trustManager = new SslConfig();
        } catch (KeyStoreException | KeyManagementException | NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }

        z_2 clientBuilder = new z_2();
        z2.a_2 systemHelper = new z2.a_2(27);
        // Clearing C when the helper changes drops state derived from the previous one.
        if (!systemHelper.equals(clientBuilder.k)) {
            clientBuilder.C = null;
        }
        clientBuilder.k = systemHelper;
        clientBuilder.a(this.trustManager, (X509TrustManager) this.trustManager.trustManagers[0]);
        // Headers are added before the retry interceptor runs, so retried requests carry them too.
        clientBuilder.c.add(new AuthHeaderInterceptor(this, 1));

        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.x = H5.b_2.b(60L, timeUnit);
        clientBuilder.z = H5.b_2.b(60L, timeUnit);
        clientBuilder.y = H5.b_2.b(60L, timeUnit);
        clientBuilder.c.add(retryInterceptor);

        A_2 client = new A_2(clientBuilder);
        Gson gson = new GsonBuilder().setLenient().create();

        h2.h_2 retrofitBuilder = new h2.h_2(1);
        // An empty configured URL, or one containing "tempapi", falls back to the built-in base
        // URL.
        retrofitBuilder.b(AppUtils.isEmpty(AppConfig.getApiUrl()) || AppConfig.getApiUrl().contains("tempapi") ? AppUtils.getBaseUrl() : AppConfig.getApiUrl());
        ((ArrayList) retrofitBuilder.d).add(L6.a_2.c(gson));
        retrofitBuilder.b = client;
        retrofit = retrofitBuilder.g();
    }

    public static synchronized ApiClient getInstance() {
        // Rebuilt on every call while the token is empty or the user id is "-2", so a client is
        // never kept for a logged-out session.
        if (instance == null || AppUtils.isEmpty(UserSession.getInstance().getToken()) || "-2".equals(UserSession.getInstance().getUserId())) {
            instance = new ApiClient();
        }
        return instance;
    }

    public final ApiService createService() {
        return (ApiService) this.retrofit.c(ApiService.class);
    }
}
