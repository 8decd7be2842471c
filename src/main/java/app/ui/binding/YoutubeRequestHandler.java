/*
 * Bundles several unrelated roles in one object. It acts as a Retrofit callback for three
 * fragments, a swipe-to-refresh listener, a route planner and a connection-manager shutdown hook,
 * and it can hold a Retrofit instance or a JSON object of player options. The final type value
 * picks the branch in the callbacks, and the mutable target field carries whatever object that
 * role acts on. Each method casts target to the class it expects, and a mismatched pair fails at
 * the first cast with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.clientcontext.ClientRequestContext;
import app.config.YoutubeKeyHolder;
import app.connection.ClientConnection;
import app.connection.ConnectionLease;
import app.connection.ConnectionManager;
import app.endpoint.Host;
import app.endpoint.OutgoingRequest;
import logging.AppLogger;
import okhttp3.Response;
import app.pool.PoolingConnectionManager;
import app.port.PortResolver;
import app.protocol.ExecutionContext;
import app.route.Route;
import app.route.RoutePlanner;
import app.routing.RouteConfig;
import app.scheme.SchemeTable;
import app.ui.LiveListFragment;
import app.ui.TeacherCoursesFragment;
import app.ui.TestTermsFragment;
import app.ui.WebPageClient;
import app.ui.YoutubePlayerFragment;

import com.tornevo.core.adapter.MaterialAdapter;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.TestTermsResponse;
import com.tornevo.core.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpException;
import org.apache.http.ProtocolException;
import org.apache.http.conn.UnsupportedSchemeException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// One class serving several roles; type selects which one and what target holds.
public class YoutubeRequestHandler implements Callback, SwipeRefreshLayout.OnRefreshListener, ConnectionManager, RoutePlanner {
    /**
     * Set to 0 by the two-view constructor, 7 by createWithBaseUrl and 9 by the PortResolver
     * constructor, otherwise to the caller's value. In the callbacks, 1 and 2 have their own
     * branches and every other value takes the default branch.
     */
    public final int type;
    /**
     * Not final because createWithBaseUrl fills it after construction; its class must match what
     * the called method casts to.
     */
    public Object target;

    public YoutubeRequestHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 7 makes the int constructor skip the player options, so target stays null until the
     * built Retrofit instance is stored there. The base URL is whatever a_2.i returns for url and
     * "/".
     */
    public static YoutubeRequestHandler createWithBaseUrl(String url) {
        YoutubeRequestHandler handler = new YoutubeRequestHandler(7);
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        String baseUrl = com.google.firebase.crashlytics.internal.model.a_2.i(url, "/");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        GsonConverterFactory converter = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converter);
        handler.target = builder.build();
        return handler;
    }

    /**
     * Type 0 with the dropdown list as target; the skeleton layout is not kept.
     */
    public YoutubeRequestHandler(LinearLayout skeleton, RecyclerView dropdown) {
        type = 0;
        target = dropdown;
    }

    // Type 7 leaves target unset; any other type fills it with YouTube player options.
    public YoutubeRequestHandler(int type) {
        this.type = type;
        switch (type) {
            case 7:
                break;
            default:
                target = new JSONObject();
                // Options go into a new JSONObject in this order. Each value is an int, and
                // putOption rethrows any JSONException as an unchecked RuntimeException.
                putOption(0, "autoplay");
                putOption(0, "mute");
                putOption(0, "controls");
                putOption(1, "enablejsapi");
                putOption(0, "fs");
                // origin is a string, so it is put directly rather than through putOption, which
                // only accepts int values.
                try {
                    ((JSONObject) target).put("origin", "https://www.youtube.com");
                } catch (JSONException e) {
                    throw new RuntimeException("Illegal JSON value origin: " + "https://www.youtube.com");
                }
                putOption(0, "rel");
                putOption(0, "showinfo");
                putOption(3, "iv_load_policy");
                putOption(1, "modestbranding");
                putOption(0, "cc_load_policy");
                break;
        }
    }

    /**
     * Takes the value first and the key second, the reverse of JSONObject.put. target must already
     * hold a JSONObject, which the int constructor provides for every type but 7; otherwise the
     * cast throws.
     */
    public void putOption(int value, String key) {
        try {
            ((JSONObject) target).put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value " + key + ": " + value);
        }
    }

    /**
     * A null resolver is replaced by PortResolver.DEFAULT, so determineRoute can cast target and
     * call resolve without a null check.
     */
    public YoutubeRequestHandler(PortResolver resolver) {
        type = 9;
        target = resolver == null ? PortResolver.DEFAULT : resolver;
    }

    /**
     * Scheme lookup is not offered here; every call throws UnsupportedOperationException.
     */
    @Override
    public SchemeTable getSchemes() {
        throw new UnsupportedOperationException();
    }

    /**
     * The parameter named target shadows the field, so the host comes from the parameter and the
     * PortResolver is reached through this.target. The route config's proxy is used when set, and
     * determineProxy only when it is null. A port of zero or below is filled in by the resolver,
     * and the route is secure when the scheme is https in any case. Example: port -1 with "HTTPS"
     * gets a resolved port and a secure Route, while 8080 with "http" is kept and is not secure.
     */
    @Override
    public Route determineRoute(Host target, OutgoingRequest request, ExecutionContext context) throws HttpException {
        if (target == null) {
            throw new ProtocolException(HttpException.a("Target host is not specified"), 0);
        }
        ClientRequestContext clientCtx = ClientRequestContext.adapt(context);
        RouteConfig route = clientCtx.getRouteConfig();

        Host proxy = route.proxy;
        if (proxy == null) {
            proxy = determineProxy(target);
        }

        Host host = target;
        if (host.port <= 0) {
            try {
                // Only the port changes, and name and scheme are copied into the new Host. A
                // resolver's UnsupportedSchemeException is rethrown as HttpException with the same
                // message.
                host = new Host(host.hostName, ((PortResolver) this.target).resolve(host), host.scheme);
            } catch (UnsupportedSchemeException ex) {
                throw new HttpException(ex.getMessage());
            }
        }
        boolean secure = host.scheme.equalsIgnoreCase("https");
        InetAddress bindAddress = route.localAddress;
        return (proxy == null)
                ? new Route(host, bindAddress, secure)
                : new Route(host, bindAddress, proxy, secure);
    }

    /**
     * Returns null, so in this class a proxy only comes from the route config. The method is
     * public and the class is not final, so a subclass may override it.
     */
    public Host determineProxy(Host target) throws HttpException {
        return null;
    }

    /**
     * Connection leasing and release are not offered; both methods throw
     * UnsupportedOperationException.
     */
    @Override
    public ConnectionLease requestConnection(Route route, Object state) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void releaseConnection(ClientConnection connection, long duration, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    /**
     * Only works when target is a PoolingConnectionManager, whose pool it shuts down; any other
     * target makes the cast throw.
     */
    @Override
    public void shutdown() {
        ((PoolingConnectionManager) target).pool.shutdown();
    }

    /**
     * Dispatches on type: 1 updates a LiveListFragment, 2 a YoutubePlayerFragment, and every other
     * value a TestTermsFragment. Each branch reads the status from the raw OkHttp response, where
     * isSuccessful means a code from 200 to 299.
     */
    @Override
    public void onResponse(Call call, retrofit2.Response apiResponse) {
        switch (type) {
            case 1:
                Response response1 = apiResponse.raw();
                if (response1.isSuccessful()) {
                    MaterialResponse materialsResponse = (MaterialResponse) apiResponse.body();
                    // On success, null data shows a message instead of the list. Non-null data
                    // replaces the fragment's list and adapter, and the empty view is VISIBLE (0)
                    // when the list is empty and GONE (8) otherwise.
                    if (materialsResponse.getData() != null) {
                        ((LiveListFragment) target).materials = materialsResponse.getData();

                        ((LiveListFragment) target).adapter = new MaterialAdapter(((LiveListFragment) target).getActivity(), ((LiveListFragment) target).materials, false, null);
                        ((LiveListFragment) target).recyclerView.setAdapter(((LiveListFragment) target).adapter);
                        ((LiveListFragment) target).adapter.notifyDataSetChanged();

                        ((LiveListFragment) target).messageView.setVisibility(View.GONE);
                        ((LiveListFragment) target).progressView.setVisibility(View.GONE);
                        ((LiveListFragment) target).recyclerView.setVisibility(View.VISIBLE);

                        ((LiveListFragment) target).emptyView.setVisibility(((LiveListFragment) target).materials.isEmpty() ? 0 : 8);
                    } else {
                        ((LiveListFragment) target).messageView.setText(((LiveListFragment) target).getContext().getResources().getString(2132018148));
                        ((LiveListFragment) target).messageView.setVisibility(View.VISIBLE);
                        ((LiveListFragment) target).progressView.setVisibility(View.GONE);
                        ((LiveListFragment) target).recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A 401 logs the user out through the fragment, and any other failing code
                    // shows a message and hides progress and list. The refresh spinner is stopped
                    // after every outcome.
                    if (HttpURLConnection.HTTP_UNAUTHORIZED == response1.code()) {
                        ((LiveListFragment) target).logout();
                    } else {
                        ((LiveListFragment) target).messageView.setText(((LiveListFragment) target).getContext().getResources().getString(2132018176));
                        ((LiveListFragment) target).messageView.setVisibility(View.VISIBLE);
                        ((LiveListFragment) target).progressView.setVisibility(View.GONE);
                        ((LiveListFragment) target).recyclerView.setVisibility(View.GONE);
                    }
                }
                ((LiveListFragment) target).swipeRefresh.setRefreshing(false);
                break;
            case 2:
                Response response2 = apiResponse.raw();
                String quizUrl = apiResponse.raw().request().url().toString();
                // A success makes this fragment's key the shared active key in YoutubeKeyHolder.
                // Any code from 400 up reports quota "0" for the key and reloads the player, while
                // codes 300 to 399 change nothing. For example, 403 triggers the report and the
                // reload.
                if (response2.isSuccessful()) {
                    YoutubeKeyHolder.activeKey = ((YoutubePlayerFragment) target).youtubeKey;
                } else if (response2.code() >= 400) {
                    AppLogger.log();
                    ((YoutubePlayerFragment) target).viewModel.postYoutubeQuota(((YoutubePlayerFragment) target).youtubeKey, "0");
                    ((YoutubePlayerFragment) target).reload();
                }
                break;
            default:
                Response response = apiResponse.raw();
                int code = response.code();
                AppLogger.log();
                if (response.isSuccessful()) {
                    TestTermsResponse testTermsResponse = (TestTermsResponse) apiResponse.body();
                    // The WebView is configured first, with JavaScript, DOM storage, overview
                    // mode, wide viewport and cache mode 1 (LOAD_CACHE_ELSE_NETWORK). Only then
                    // does it load the terms URL, so the page loads with these settings. After
                    // that the content layout is shown and both text views are hidden.
                    if (testTermsResponse.getData() != null) {
                        testTermsResponse.toString();
                        AppLogger.log();

                        ((WebView) ((TestTermsFragment) target).binding.webView).getSettings().setJavaScriptEnabled(true);
                        ((WebView) ((TestTermsFragment) target).binding.webView).setWebChromeClient(new WebChromeClient());
                        ((WebView) ((TestTermsFragment) target).binding.webView).getSettings().setDomStorageEnabled(true);
                        ((WebView) ((TestTermsFragment) target).binding.webView).getSettings().setLoadWithOverviewMode(true);
                        ((WebView) ((TestTermsFragment) target).binding.webView).getSettings().setUseWideViewPort(true);
                        ((WebView) ((TestTermsFragment) target).binding.webView).getSettings().setCacheMode(1);
                        ((WebView) ((TestTermsFragment) target).binding.webView).setWebViewClient(new WebPageClient(apiResponse, 1));
                        ((WebView) ((TestTermsFragment) target).binding.webView).loadUrl(testTermsResponse.getData().getTermsUrl());

                        ((TextView) ((TestTermsFragment) target).binding.messageText).setVisibility(View.GONE);
                        ((TextView) ((TestTermsFragment) target).binding.infoText).setVisibility(View.GONE);
                        ((ConstraintLayout) ((TestTermsFragment) target).binding.contentLayout).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) ((TestTermsFragment) target).binding.messageText).setText(AppUtils.getString(2132018148));
                        ((TextView) ((TestTermsFragment) target).binding.messageText).setVisibility(View.VISIBLE);
                        ((TextView) ((TestTermsFragment) target).binding.infoText).setVisibility(View.GONE);
                        ((ConstraintLayout) ((TestTermsFragment) target).binding.contentLayout).setVisibility(View.GONE);
                    }
                } else {
                    // On 401 a toast is shown before logout, unlike the type 1 branch, which logs
                    // out without one.
                    if (401 == response.code()) {
                        Toast.makeText(((TestTermsFragment) target).context, AppUtils.getString(2132018520), Toast.LENGTH_SHORT).show();
                        ((TestTermsFragment) target).logout();
                    } else {
                        ((TextView) ((TestTermsFragment) target).binding.messageText).setText(AppUtils.getString(2132018176));
                        ((TextView) ((TestTermsFragment) target).binding.messageText).setVisibility(View.VISIBLE);
                        ((TextView) ((TestTermsFragment) target).binding.infoText).setVisibility(View.GONE);
                        ((ConstraintLayout) ((TestTermsFragment) target).binding.contentLayout).setVisibility(View.GONE);
                    }
                }
                ((SwipeRefreshLayout) ((TestTermsFragment) target).binding.swipeRefreshLayout).setRefreshing(false);
                break;
        }
    }

    /**
     * Follows the same dispatch on type as onResponse, showing a network-failure message for every
     * type except 2.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (type) {
            case 1:
                ((LiveListFragment) target).swipeRefresh.setRefreshing(false);
                // The spinner stops first, and the message is set only when messageView and
                // getContext are non-null, since getContext returns null once the fragment is
                // detached.
                if (((LiveListFragment) target).messageView != null && ((LiveListFragment) target).getContext() != null) {
                    ((LiveListFragment) target).messageView.setText(((LiveListFragment) target).getContext().getResources().getString(2132018518));
                    ((LiveListFragment) target).messageView.setVisibility(View.VISIBLE);
                    ((LiveListFragment) target).progressView.setVisibility(View.GONE);
                    ((LiveListFragment) target).recyclerView.setVisibility(View.GONE);
                }
                break;
            // Type 2 ignores failures, so the active key and quota stay as they are.
            case 2:
                break;
            default:
                ((SwipeRefreshLayout) ((TestTermsFragment) target).binding.swipeRefreshLayout).setRefreshing(false);
                ((TextView) ((TestTermsFragment) target).binding.messageText).setText(AppUtils.getString(2132018518));
                ((TextView) ((TestTermsFragment) target).binding.messageText).setVisibility(View.VISIBLE);
                ((TextView) ((TestTermsFragment) target).binding.infoText).setVisibility(View.GONE);
                ((ConstraintLayout) ((TestTermsFragment) target).binding.contentLayout).setVisibility(View.GONE);
                break;
        }
    }

    private final void ignoreFailure(Call call, Throwable t) {}

    /**
     * target must be a TeacherCoursesFragment. The fragment itself is passed along with its
     * teacherId, and type is not checked.
     */
    @Override
    public void onRefresh() {
        ((TeacherCoursesFragment) target).courseViewModel.fetchAllCoursesByTeacherId((TeacherCoursesFragment) target, ((TeacherCoursesFragment) target).teacherId);
    }
}
