/*
 * Groups several unrelated callbacks in one class, with the kind passed to the constructor
 * choosing the behaviour in g and d. Static helpers turn header maps and extras into JSON text and
 * back, map an int setting to a network policy, lazily build a Retrofit for the YouTube API, and
 * compute a chart's fill offset. Other members build and connect plain sockets with timeouts taken
 * from HTTP parameters, make SHA-256 digests, and load media from a byte buffer. Checked
 * exceptions from the JSON helpers leave through sneakyThrow unchanged.
 */
package network;

import K1.F_2;
import K1.G;

import P2.m_2;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.facebook.FacebookException;
import com.facebook.internal.q_2;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.j_2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import o6.k_2;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

import norberio.SummaryProvider;

public class ResponseHelper implements Y1.a_2, G, j_2, Y1.c_2, retrofit2.Callback, q_2, k_2, o6.i, SummaryProvider {
    /**
     * Only g and d read kind: g acts on 22 and 24, d on 10, 11 and 12, and any other value takes
     * the default branch in each.
     */
    public final int kind;

    public ResponseHelper(int kind) {
        this.kind = kind;
    }

    public static retrofit2.Retrofit youtubeRetrofit;
    public static ResponseHelper youtubeInstance;
    public static ResponseHelper sharedInstance;
    public static ResponseHelper fallbackInstance;

    /**
     * FacebookException is unchecked, so callers need no throws clause; the message is always the
     * same.
     */
    public static final void validate(boolean condition) {
        if (!condition) {
            throw new FacebookException("Validation failed");
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one Retrofit; the helper has kind 0,
     * which takes the default branch of g and d.
     */
    public static synchronized ResponseHelper getYoutubeInstance() {
        if (youtubeInstance == null) {
            ResponseHelper helper = new ResponseHelper(0);
            retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
            retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new Gson()));
            // The system property is read only on the first call; changing it later has no effect.
            // The default ends in "/" as Retrofit requires.
            retrofitBuilder.baseUrl(System.getProperty("app.youtube_url", "https://www.googleapis.com/youtube/v3/"));
            youtubeRetrofit = retrofitBuilder.build();
            youtubeInstance = helper;
        }
        return youtubeInstance;
    }

    /**
     * An empty map gives "{}". Each key must be a String or the cast throws ClassCastException,
     * and a null map throws NullPointerException; both are rethrown as they are.
     */
    public static String headersToJson(Map headerMap) {
        try {
            if (headerMap.isEmpty()) {
                return "{}";
            } else {
                JSONObject json = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
                    json.put((String) entry.getKey(), entry.getValue());
                }
                return json.toString();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Example: -1 gives GLOBAL_OFF and 2 gives UNMETERED, while any unlisted value such as 5 gives
     * ALL, the same as 0.
     */
    public static a4.h_2 toNetworkPolicy(int value) {
        switch (value) {
            case -1: return a4.h_2.GLOBAL_OFF;
            case 0: return a4.h_2.ALL;
            case 1: return a4.h_2.WIFI_ONLY;
            case 2: return a4.h_2.UNMETERED;
            default: return a4.h_2.ALL;
        }
    }

    /**
     * getString turns every value into text, so {"n":3,"b":true} yields "3" and "true". Entries
     * keep the order keys() yields; text that is not a JSON object throws JSONException through
     * sneakyThrow.
     */
    public static j4.g_2 parseExtras(String jsonString) {
        try {
            Map javaMap = new LinkedHashMap<>();
            JSONObject jsonObject = new JSONObject(jsonString);

            // This manually converts the JSONObject to a java.util.Map
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.getString(key);
                javaMap.put(key, value);
            }

            return new j4.g_2(javaMap);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * An empty map gives "{}"; otherwise entries come from a copy of the map (MapsKt.toMap).
     */
    public static String extrasToJson(j4.g_2 extras) {
        try {
            // Reads the map field directly; a null extras throws NullPointerException.
            Map javaMap = extras.a;

            if (javaMap.isEmpty()) {
                return "{}";
            } else {
                // Call the helper function to get the java.util.Map, then use its entrySet
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap(javaMap).entrySet()) {
                    // Example of a round trip: parseExtras on {"n":3} then this method gives
                    // {"n":"3"}, since values come back as strings.
                    jsonObject.put((String) entry.getKey(), entry.getValue());
                }
                return jsonObject.toString();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same conversion as parseExtras, but returns the LinkedHashMap itself instead of wrapping it.
     */
    public static LinkedHashMap jsonToMap(String jsonString) {
        try {
            LinkedHashMap javaMap = new LinkedHashMap<>();
            JSONObject jsonObject = new JSONObject(jsonString);

            // This manually converts the JSONObject to a java.util.Map
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.getString(key);
                javaMap.put(key, value);
            }

            return javaMap;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void g(boolean enabled) {
        // Kinds 22 and 24 act only when enabled is true; false leaves their flags as they were.
        switch (this.kind) {
            case 22:
                if (enabled) {
                    e2.i.m = true;
                }
                return;
            case 24:
                if (enabled) {
                    // Reading the static field first makes the JVM initialize j2.b_2 before the
                    // set check and the call.
                    boolean ignored = j2.b_2.a;
                    // Skipped when the class is already in the set w2.a_2.a; a throw is handed to
                    // w2.a_2.a along with the class instead of propagating.
                    if (!w2.a_2.a.contains(j2.b_2.class)) {
                        try {
                            // The flag is set before the call, so it stays true even if j2.b_2.a()
                            // throws.
                            j2.b_2.a = true;
                            j2.b_2.a();
                        } catch (Throwable th) {
                            w2.a_2.a(j2.b_2.class, th);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    h2.m_2 ignored = h2.e_2.a;
                    if (!w2.a_2.a.contains(h2.e_2.class)) {
                        try {
                            h2.e_2.e.set(true);
                        } catch (Throwable th) {
                            w2.a_2.a(h2.e_2.class, th);
                        }
                    }
                } else {
                    h2.m_2 ignored = h2.e_2.a;
                    if (!w2.a_2.a.contains(h2.e_2.class)) {
                        try {
                            h2.e_2.e.set(false);
                        } catch (Throwable th) {
                            w2.a_2.a(h2.e_2.class, th);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Returns 0 when the data set has dataSetMax above 0 and q below 0. Otherwise it starts from
     * the chart's range, zeroes the max if lineData.a is positive and the min if lineData.b is
     * negative, then returns the min when q is at least 0 and the max when not. Example: chart
     * range 0.5..10, lineData a=3, b=1, q=1 gives max 0, min 0.5, result 0.5.
     */
    public static float computeYAxisOffset(m_2 lineDataSet, S2.g_2 chartView) {
        float yChartMax = chartView.getYChartMax();
        float yChartMin = chartView.getYChartMin();
        P2.h_2 lineData = chartView.getLineData();
        float dataSetMax = lineDataSet.p;
        float fillPosition = 0.0f;
        if (!(dataSetMax > 0.0f && lineDataSet.q < 0.0f)) {
            if (lineData.a > 0.0f) {
                yChartMax = 0;
            }
            if (lineData.b < 0.0f) {
                yChartMin = 0;
            }
            if (lineDataSet.q >= 0.0f) {
                yChartMax = yChartMin;
            }
            fillPosition = yChartMax;
        }
        return fillPosition;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        // Acts as a null check; a preference that is not a ListPreference already failed the cast
        // above.
        listPreference.getClass();
        // With no entry chosen yet the summary is the string resource, else the chosen entry.
        if (TextUtils.isEmpty(listPreference.getEntry())) {
            return listPreference.getContext().getString(2132018201);
        }
        return listPreference.getEntry();
    }

    @Override
    public void d(View view, float position) {
        // Position 0 is the centred view, -1 and 1 its neighbours; each case hides the view beyond
        // that range by alpha 0.
        switch (this.kind) {
            case 10:
                // A large camera distance keeps the Y rotation from looking strongly distorted.
                view.setCameraDistance(20000.0f);
                if (position < -1.0f) {
                    view.setAlpha(0.0f);
                    return;
                }
                if (position <= 0.0f) {
                    view.setAlpha(1.0f);
                    view.setPivotX(view.getWidth());
                    // Example: position -0.5 turns the view 45 degrees about its right edge;
                    // position 0.5 below turns it -45 degrees about its left edge.
                    view.setRotationY(Math.abs(position) * 90.0f);
                    return;
                }
                if (position <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setPivotX(0.0f);
                    view.setRotationY(Math.abs(position) * -90.0f);
                    return;
                }
                view.setAlpha(0.0f);
                return;

            case 11:
                if (position < -1.0f) {
                    // Page is far away, make it transparent
                    view.setAlpha(0.0f);
                } else if (position <= 0.0f) {
                    // Page is the left or current page, make it fully opaque
                    view.setAlpha(1.0f);
                    // Resets the values the right-side branch sets, so a view moving back to the
                    // centre does not keep them.
                    view.setTranslationX(0f);
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                } else if (position <= 1.0f) {
                    // Page is the right page, animate the fade and slide
                    view.setTranslationX(-position * view.getWidth());
                    // Example: position 0.25 gives alpha and scale 0.75 and a shift of a quarter
                    // of the width.
                    view.setAlpha(1.0f - Math.abs(position));
                    view.setScaleX(1.0f - Math.abs(position));
                    view.setScaleY(1.0f - Math.abs(position));
                } else {
                    // Page is far away, make it transparent
                    view.setAlpha(0.0f);
                }
                return;

            case 12:
                // Set the move motion to horizontal
                view.setTranslationX(-position * view.getWidth());
                view.setPivotX(0);
                view.setPivotY(0);

                if (position < -1.0f) {
                    view.setAlpha(0.0f);
                } else if (position <= 0.0f) {
                    // Calculate and set the animation properties
                    view.setRotation(Math.abs(position) * 90.0f);
                    view.setAlpha(1.0f - Math.abs(position));
                } else if (position <= 1.0f) {
                    view.setRotation(0.0f);
                    view.setAlpha(1.0f);
                } else {
                    // Hide the view when it's off-screen
                    view.setAlpha(0.0f);
                }
                return;

            default:
                // Apply a horizontal translation to the view
                view.setTranslationX(-position * view.getWidth());
                view.setCameraDistance(20000f);

                // Hide the view when its position is far away from the center
                if (position < 0.5 && position > -0.5) {
                    // Strict bounds: at exactly 0.5 or -0.5 the view is INVISIBLE even though
                    // alpha is set to 1 below.
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }

                if (position < -1.0f) {
                    // Page is far away, make it transparent
                    view.setAlpha(0.0f);
                } else if (position <= 0.0f) {
                    // Page is the left or current page, animate the scale down and rotation
                    view.setAlpha(1.0f);
                    // Scale stops shrinking at 0.4, reached once the absolute position is 0.6.
                    view.setScaleX(Math.max(0.4f, 1.0f - Math.abs(position)));
                    view.setScaleY(Math.max(0.4f, 1.0f - Math.abs(position)));
                    // Example: position 0 gives 2160 degrees, -0.5 gives 1620, -1 gives 1080;
                    // translationY is -500 at 0.5.
                    view.setRotationX((1.0f - Math.abs(position) + 1) * 1080);  // set rotate angle
                    view.setTranslationY(Math.abs(position) * -1000);
                } else if (position <= 1.0f) {
                    // Page is the right page, animate the scale down and rotation
                    view.setAlpha(1.0f);
                    view.setScaleX(Math.max(0.4f, 1.0f - Math.abs(position)));
                    view.setScaleY(Math.max(0.4f, 1.0f - Math.abs(position)));
                    view.setRotationX((1.0f - Math.abs(position) + 1) * (-1080));  // set rotate angle
                    view.setTranslationY(Math.abs(position) * -1000);
                } else {
                    // Page is far away, make it transparent
                    view.setAlpha(0.0f);
                }
                return;
        }
    }

    @Override
    public boolean isSecure(Socket socket) {
        return false;
    }

    @Override
    public Socket createSocket(D6.c_2 httpParams) {
        // The params are not read; the socket is unconnected and unbound.
        return new Socket();
    }

    @Override
    public Object create() {
        try {
            // Each call gets its own MessageDigest; Java requires every platform to support
            // SHA-256, so the catch is not expected to run.
            return new F1.h_2(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // Acts as a null check on the raw OkHttp response.
        response.raw().getClass();
    }

    @Override
    public void e(Object list) {
        ((List) list).clear();
    }

    public void setDelay(long delay) {
    }

    public SparseIntArray[] defaultSparseArrays() {
        return null;
    }

    public SparseIntArray[] emptySparseArrays() {
        return null;
    }

    public void handleActivity(Activity activity) {
    }

    public SparseIntArray[] activitySparseArrays(Activity activity) {
        return null;
    }

    @Override
    public Socket createSocket() {
        return new Socket();
    }

    @Override
    public void h(MediaMetadataRetriever retriever, Object obj) {
        // The object must be a ByteBuffer or the cast throws; the retriever's data source is built
        // from that buffer.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        retriever.setDataSource(new F_2(byteBuffer));
    }

    @Override
    public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, D6.c_2 params) throws IOException {
        // A local address is bound only if one is given or the port is positive. Example: null
        // address with port 8080 binds the wildcard address at 8080; null with 0 binds nothing.
        InetSocketAddress localSockAddr = (localAddress != null || localPort > 0) ? new InetSocketAddress(localAddress, localPort > 0 ? localPort : 0) : null;
        // Name lookup can throw UnknownHostException, and only the first resolved address is
        // tried.
        InetAddress[] remoteAddress = new InetAddress[]{InetAddress.getByName(host)};
        InetSocketAddress remoteSockAddr = new InetSocketAddress(remoteAddress[0], port);
        return this.connectSocket(socket, remoteSockAddr, localSockAddr, params);
    }

    @Override
    public Socket connectSocket(Socket sock, InetSocketAddress remoteAddress, InetSocketAddress localAddress, D6.c_2 params) throws IOException {
        e1.a_2.m(params, "HTTP parameters");
        // A null socket is replaced by a new unconnected one.
        Socket socket = sock != null ? sock : new Socket();

        if (localAddress != null) {
            // Reuse must be set before bind for it to take effect; params must be a D6.a_2 or the
            // cast throws.
            boolean reuseaddr = ((D6.a_2) params).d("http.socket.reuseaddr", false);
            socket.setReuseAddress(reuseaddr);
            socket.bind(localAddress);
        }

        // A default of 0 means connect waits with no time limit.
        int connectTimeout = ((D6.a_2) params).e(0, "http.connection.timeout");
        int soTimeout = m2.e_2.j(params);

        try {
            // Set before connecting so the read timeout already applies to the first read.
            socket.setSoTimeout(soTimeout);
            socket.connect(remoteAddress, connectTimeout);
            return socket;
        } catch (SocketTimeoutException e) {
            // Only a connect timeout is converted; other IOExceptions leave unchanged.
            throw new ConnectTimeoutException("Connect to " + remoteAddress + " timed out");
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declaring a return type lets callers write throw sneakyThrow(...), and T is inferred as
        // RuntimeException at each call so no throws clause is needed; the method never returns
        // normally.
        throw (T) thrown;
    }
}
