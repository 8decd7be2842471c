/*
 * Plays one of several unrelated roles, chosen by the constructor that built the instance, with
 * the four Object fields holding different things in each role. The roles are view binding holders
 * from bind, bind2 and inflate; an action mode callback that wraps support ActionMode and Menu
 * objects before forwarding to a framework ActionMode.Callback; a SessionInput that logs what it
 * reads; a channel-backed actor that starts a consumer loop on the first pending message; and an
 * indexing uploader driven by TaskRunnable kinds 0 and 1, with a Timer in state and the last sent
 * digest in cache. Each method casts the fields to what its own role expects, so calling it on an
 * instance built for another role throws ClassCastException.
 */
package app.support;

import actionmode.ModeWrapper;

import actors.ActorCompletion;
import actors.ActorLoop;
import actors.ActorMessage;
import actors.MessageConsumer;

import app.download.DownloadUnzipHelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.D_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.u_2;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.recyclerview.widget.RecyclerView;

import channels.ClosedResult;
import channels.FailedResult;
import channels.MessageChannel;

import com.tornevo.core.activity.RequestCallback;
import com.tornevo.core.activity.ScheduledTask;
import com.facebook.internal.O_2;
import com.facebook.internal.Q_2;
import com.google.android.material.card.MaterialCardView;

import coroutines.CoroutineHelpers;

import errorguard.ErrorReporter;

import functions.CompletionAction;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import network.ResponseHelper;

import org.apache.commons.logging.Log;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.ApiRequest;
import sdk.ApiResponse;
import sdk.DebugFlags;
import sdk.LogBehavior;
import sdk.SessionToken;

import sessionimpl.SocketSessionInput;

import sessionio.EofDetector;
import sessionio.SessionInput;

import textbuffers.TextBuffer;

import textmatch.GroupCollection;

import validation.Checks;

import views.ViewBinder;

public final class StudyMaterialBinding implements androidx.appcompat.view.ActionMode.Callback, SessionInput, EofDetector {

    /**
     * Main delegate or root: the root view, the framework callback, the wrapped SessionInput, the
     * CoroutineScope, the main-thread Handler or the Matcher, depending on the constructor.
     */
    public final Object wrapped;

    /**
     * Second object per role: a child view, the Context used to build wrappers, the EOF source,
     * the MessageConsumer, a WeakReference to an Activity, or the matched input.
     */
    public final Object owner;

    /**
     * Mutable per-role slot: a child view, the ModeWrapper list, the logging helper, the message
     * channel, the indexing Timer, or a GroupCollection.
     */
    public Object state;
    /**
     * Mutable per-role slot: a child view, the menu map, the charset name, the pending-message
     * counter, or the digest of the last tree the server accepted.
     */
    public Object cache;

    public StudyMaterialBinding(View view, View view2, ViewGroup parent, Object first, Object second) {
        // The parent argument is not stored; only first, second and the two views are kept.
        this.wrapped = first;
        this.owner = second;
        this.state = view;
        this.cache = view2;
    }

    /**
     * Returns null when the class is in ErrorReporter.disabledObjects; if state holds something
     * other than a Timer, the failed cast is reported and null is returned because timer is still
     * null, so TaskRunnable kind 0 treats both cases as "no timer to cancel".
     */
    public static Timer getTimer(StudyMaterialBinding binding) {
        Class cls = StudyMaterialBinding.class;
        Timer timer = null;
        if (ErrorReporter.disabledObjects.contains(cls)) {
            return null;
        }
        try {
            timer =  (Timer) binding.state;
            return timer;
        } catch (Throwable th) {
            ErrorReporter.handleThrowable(cls, th);
            return timer;
        }
    }

    /**
     * Returns null instead of the tag while the class is disabled, matching the guard the other
     * static helpers use.
     */
    public static String getLogTag() {
        if (ErrorReporter.disabledObjects.contains(StudyMaterialBinding.class)) {
            return null;
        }
        return "h2.l";
    }

    /**
     * missingId is moved to each ID just before that ID is looked up, so the exception names the
     * first child that was not found; for example, if the RecyclerView is present but the first
     * TextView is absent, missingId already holds the TextView's ID when the chain falls through.
     * The root must be a LinearLayout or the cast throws.
     */
    public static StudyMaterialBinding bind(View view) {
        int missingId = 2131363428;
        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(2131363428, view);
        if(recyclerView != null) {
            missingId = 2131363648;
            TextView textView = (TextView) ViewBinder.findChildViewById(2131363648, view);
            if(textView != null) {
                missingId = 2131364380;
                TextView textView2 = (TextView) ViewBinder.findChildViewById(2131364380, view);
                if(textView2 != null) {
                    missingId = 2131364627;
                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(2131364627, view);
                    if(imageView != null) {
                        // Root goes to wrapped, RecyclerView to owner, first TextView to state and
                        // ImageView to cache, through the four-view constructor; the second
                        // TextView is only checked for presence.
                        return new StudyMaterialBinding((LinearLayout) view, recyclerView, textView, imageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Same fail-fast lookup chain as bind, but the root must be a RelativeLayout and the first
     * required child may be any View type.
     */
    public static StudyMaterialBinding bind2(View view) {
        int missingId = 2131362186;
        View view2 = ViewBinder.findChildViewById(2131362186, view);
        if(view2 != null) {
            missingId = 2131363428;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(2131363428, view);
            if(recyclerView != null) {
                missingId = 2131363641;
                TextView textView = (TextView) ViewBinder.findChildViewById(2131363641, view);
                if(textView != null) {
                    return new StudyMaterialBinding((RelativeLayout) view, view2, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Builds a POST to str2 + "/app_indexing" carrying the tree string str plus app and session
     * details; returns null while the class is disabled, when str is null, or when any step
     * throws, after reporting the throwable.
     */
    public static ApiRequest createIndexRequest(String str, SessionToken token, String str2) {
        String str3 = "";
        if (ErrorReporter.disabledObjects.contains(StudyMaterialBinding.class)) {
            return null;
        }
        if (str == null) {
            return null;
        }
        try {
            Locale locale = Locale.US;
            ApiRequest request = ApiRequest.newPostRequest(token, str2 + "/app_indexing", null, null);
            Bundle params = request.parameters;
            // The request may come back without a parameter Bundle, so one is made here and
            // assigned back to the request once filled.
            if (params == null) {
                params = new Bundle();
            }
            params.putString("tree", str);
            HashSet flagSet = DebugFlags.flagSet;
            O_2.f();
            Context context = DebugFlags.appContext;
            String packageName = context.getPackageName();
            String str5 = str3;
            // If the package cannot be found, app_version keeps the initial value of str3 instead
            // of failing the request.
            try {
                str5 = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException unused) {
            }
            params.putString("app_version", str5);
            params.putString("platform", "android");
            params.putString("request_type", "app_indexing");
            params.putString("device_session_id", IndexingSession.getDeviceSessionId());
            request.parameters = params;
            request.setCallback(new RequestCallback(1));
            return request;
        } catch (Throwable th) {
            ErrorReporter.handleThrowable(StudyMaterialBinding.class, th);
            return null;
        }
    }

    /**
     * Inflates without attaching to parent, so the caller must add the returned root view itself;
     * the root must be a MaterialCardView.
     */
    public static StudyMaterialBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131559087, parent, false);
        MaterialCardView cardView = (MaterialCardView) view;
        int missingId = 2131363044;
        // This LinearLayout is only required to exist; it is not kept in the binding.
        if ((LinearLayout) ViewBinder.findChildViewById(2131363044, view) != null) {
            missingId = 2131364476;
            TextView textView = (TextView) ViewBinder.findChildViewById(2131364476, view);
            if (textView != null) {
                missingId = 2131364503;
                TextView textView2 = (TextView) ViewBinder.findChildViewById(2131364503, view);
                if (textView2 != null) {
                    // The card is stored twice, as wrapped and owner, with the two TextViews in
                    // state and cache.
                    return new StudyMaterialBinding(cardView, cardView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public ResponseHelper getMetrics() {
        // SessionInput role: the metrics come straight from the wrapped input.
        return ((SessionInput) this.wrapped).getMetrics();
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        // Looks up the same ModeWrapper handed out in create and prepare, so the framework
        // callback sees one wrapper object for the whole life of the mode.
        ModeWrapper wrapper = getActionModeWrapper(mode);
        ((ActionMode.Callback) this.wrapped).onDestroyActionMode(wrapper);
    }

    @Override
    public int readLine(TextBuffer buffer) throws IOException {
        // The wrapped input appends the line to buffer and returns its length, so the line sits at
        // the tail: with buffer.length 12 and i 5 the logged text is the 5 chars from offset 7. A
        // negative result is returned without logging.
        int i = ((SessionInput) this.wrapped).readLine(buffer);
        DownloadUnzipHelper helper = (DownloadUnzipHelper) this.state;
        if (((Log) helper.first).isDebugEnabled() && i >= 0) {
            int i2 = buffer.length - i;
            String str = new String(buffer.buffer, i2, i);
            StringBuilder stringBuilder = new StringBuilder(str);
            stringBuilder.append("\r\n".toString());

            // Encodes with the charset name kept in cache (UTF-8 unless the constructor was given
            // another); an unknown name throws UnsupportedEncodingException, which is an
            // IOException and leaves this method.
            byte[] bytes = stringBuilder.toString().getBytes((String) this.cache);
            Checks.notNull(bytes, "Input");
            helper.logStream("<< ", new ByteArrayInputStream(bytes));
        }
        return i;
    }

    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // The wrapped menu is created once per support Menu and cached in the map, so later
        // prepare calls and the create call reuse the same object; the menu must be a MenuBuilder
        // or the cast throws.
        ModeWrapper wrapper = getActionModeWrapper(mode);
        SimpleArrayMap menus = (SimpleArrayMap) this.cache;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new D_2((Context) this.owner, (MenuBuilder) menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) this.wrapped).onPrepareActionMode(wrapper, wrappedMenu);
    }

    @Override
    public boolean isEof() {
        // With no EOF source in owner the input never reports end of stream; in the SessionInput
        // role owner is the same object as wrapped.
        if (this.owner == null) {
            return false;
        }
        return ((EofDetector) this.owner).isEof();
    }

    @Override
    public boolean isDataAvailable(int i) throws IOException {
        return ((SessionInput) this.wrapped).isDataAvailable(i);
    }

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu builder) {
        // Shares the menu cache with onPrepareActionMode, so whichever of the two runs first
        // creates the wrapped menu and the other reuses it.
        ModeWrapper actionModeWrapper = getActionModeWrapper(mode);
        SimpleArrayMap menus = (SimpleArrayMap) this.cache;

        Menu menu = (Menu) menus.get(builder);
        if (menu == null) {
            menu = new D_2((Context) this.owner, (MenuBuilder) builder);
            menus.put(builder, menu);
        }
        return ((ActionMode.Callback)this.wrapped).onCreateActionMode(actionModeWrapper, menu);
    }

    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem menuItem) {
        ModeWrapper wrapper = getActionModeWrapper(mode);
        // Unlike menus, the clicked item is wrapped anew on every click and not cached; it must be
        // a SupportMenuItem.
        return ((ActionMode.Callback) this.wrapped).onActionItemClicked(wrapper, new u_2((Context) this.owner, (SupportMenuItem) menuItem));
    }

    /**
     * Linear search by identity over the stored wrappers, skipping null entries; when none
     * matches, a new wrapper is built from the owner Context and appended, so each support mode
     * maps to exactly one wrapper from then on.
     */
    public ModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        ArrayList arrayList = (ArrayList) this.state;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ModeWrapper actionModeWrapper = (ModeWrapper) arrayList.get(i);
            if (actionModeWrapper != null && actionModeWrapper.wrappedMode == mode) {
                return actionModeWrapper;
            }
        }
        ModeWrapper actionModeWrapper2 = new ModeWrapper((Context) this.owner, mode);
        arrayList.add(actionModeWrapper2);
        return actionModeWrapper2;
    }

    /**
     * Only meaningful for view binding instances, where wrapped holds the root view.
     */
    public View getView() {
        return (View) this.wrapped;
    }

    /**
     * Actor role: trySend does not suspend, and its result decides the outcome. A closed channel
     * rethrows the close cause, or ClosedSendChannelException when it closed without one; a failed
     * send becomes IllegalStateException.
     */
    public void sendChannelItem(final ActorMessage message) {
        try {
            Object q = ((MessageChannel) this.state).trySend(message);
            Throwable cause;
            if (q instanceof ClosedResult) {
                if (q instanceof ClosedResult) {
                    cause = ((ClosedResult) q).cause;
                } else {
                    cause = null;
                }

                throw cause == null ? new ClosedSendChannelException("Channel was closed normally") : cause;
            }
            if (q instanceof FailedResult) {
                throw new IllegalStateException("Check failed.".toString());
            } else if (((AtomicInteger) this.cache).getAndIncrement() == 0) {
                // first pending message starts the consumer loop
                ActorLoop loop = new ActorLoop(this, null);
                CoroutineHelpers.launch((CoroutineScope) this.wrapped, null, loop, 3);

            }
        } catch(Throwable th) {
            // Throwables are rethrown unchanged, checked ones included, so callers see the
            // channel's original cause rather than a wrapper.
            throw sneakyThrow(th);
        }
    }

    /**
     * Runs the request synchronously on the calling thread, so it must not be called on the main
     * thread. A null request, a disabled instance, or any throwable other than JSONException ends
     * the method, the last being reported.
     */
    public void handleIndexingResponse(ApiRequest request, String str) {
        if (ErrorReporter.disabledObjects.contains(this)) {
            return;
        }
        if (request == null) {
            return;
        }
        try {
            ApiResponse response = request.executeAndWait();
            try {
                JSONObject jSONObject = response.json;
                if (jSONObject != null) {
                    if ("true".equals(jSONObject.optString("success"))) {
                        Q_2.b(LogBehavior.APP_EVENTS, "h2.l", "Successfully send UI component tree to server");
                        // Remembering the digest only after the server reports success lets
                        // TaskRunnable kind 1 skip a later upload of an identical tree, while a
                        // failed upload is retried with the next tree.
                        this.cache = str;
                    }
                    if (jSONObject.has("is_app_indexing_enabled")) {
                        // getBoolean throws JSONException when the value is not a boolean; that is
                        // swallowed by the inner catch and the indexing flag keeps its value.
                        boolean z = jSONObject.getBoolean("is_app_indexing_enabled");
                        if (!ErrorReporter.disabledObjects.contains(IndexingSession.class)) {
                            try {
                                IndexingSession.indexingEnabled.set(z);
                            } catch (Throwable th) {
                                ErrorReporter.handleThrowable(IndexingSession.class, th);
                            }
                        }
                    }
                } else {
                    Objects.toString(response.error);
                }
            } catch (JSONException e) {
            }
        } catch (Throwable th2) {
            ErrorReporter.handleThrowable(this, th2);
        }
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        // Only bytes actually read are logged, taken from offset i of bArr; a result of 0 or -1
        // logs nothing.
        int i3 = ((SessionInput) this.wrapped).read(bArr, i, i2);
        DownloadUnzipHelper helper = (DownloadUnzipHelper) this.state;
        if (((Log) helper.first).isDebugEnabled() && i3 > 0) {
            Checks.notNull(bArr, "Input");
            helper.logStream("<< ", new ByteArrayInputStream(bArr, i, i3));
        }
        return i3;
    }

    /**
     * Queues a kind-0 TaskRunnable whose target is this instance and whose argument is a
     * ScheduledTask, which kind 0 casts to TimerTask and schedules once a second. If the executor
     * rejects it, nothing is scheduled and no error is reported.
     */
    public void scheduleTreeUpload() {
        if (ErrorReporter.disabledObjects.contains(this)) {
            return;
        }
        try {
            TaskRunnable taskRunnable = new TaskRunnable(0, this,
                    new ScheduledTask(this, 8));
            try {
                DebugFlags.getExecutor().execute(taskRunnable);
            } catch (RejectedExecutionException unused) {
            }
        } catch (Throwable th) {
            ErrorReporter.handleThrowable(this, th);
        }
    }

    /**
     * Used by bind, bind2 and inflate: stores the root and three children in field order.
     */
    public StudyMaterialBinding(ViewGroup parent, View itemIv, View txtTitle, View itemClicking) {
        this.wrapped = parent;
        this.owner = itemIv;
        this.state = txtTitle;
        this.cache = itemClicking;
    }

    public StudyMaterialBinding() {
        // All four fields start as empty collections: ArrayMap, SparseArray, LongSparseArray and
        // ArrayMap.
        this.wrapped = new ArrayMap();
        this.owner = new SparseArray();
        this.state = new LongSparseArray();
        this.cache = new ArrayMap();
    }

    @Override
    public int read() throws IOException {
        // A single byte is logged as a one-byte stream; -1 from the wrapped input is returned
        // without logging.
        int i = ((SessionInput) this.wrapped).read();
        DownloadUnzipHelper helper = (DownloadUnzipHelper) this.state;
        if (((Log) helper.first).isDebugEnabled() && i != -1) {
            byte[] stringBuilder = new byte[] { (byte) i };
            helper.logStream("<< ", new ByteArrayInputStream(stringBuilder));
        }
        return i;
    }

    /**
     * Action mode role: the wrapper list and menu map start empty and grow lazily as modes and
     * menus are first seen.
     */
    public StudyMaterialBinding(Context context, ActionMode.Callback callback) {
        this.owner = context;
        this.wrapped = callback;
        this.state = new ArrayList();
        this.cache = new SimpleArrayMap();
    }

    /**
     * Actor role: the pending-message counter starts at 0, so the first sendChannelItem launches
     * the consumer loop. If the scope carries a Job, its completion invokes ActorCompletion with
     * onComplete and this instance.
     */
    public StudyMaterialBinding(CoroutineScope scope, CompletionAction onComplete, MessageConsumer consumer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        this.wrapped = scope;
        this.owner = consumer;
        this.state = com.bumptech.glide.d_2.a(Integer.MAX_VALUE, 0, 6);
        this.cache = new AtomicInteger(0);
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.invokeOnCompletion(new ActorCompletion(onComplete, this));
        }
    }

    /**
     * Holding the Activity through a WeakReference keeps this instance from keeping it alive;
     * state is not assigned and stays null, and cache starts null.
     */
    public StudyMaterialBinding(Activity activity) {
        this.owner = new WeakReference(activity);
        this.cache = null;
        this.wrapped = new Handler(Looper.getMainLooper());
    }

    /**
     * The same input serves as data source and EOF detector; a null charset defaults to UTF-8,
     * which readLine then uses to encode logged lines.
     */
    public StudyMaterialBinding(SocketSessionInput input, DownloadUnzipHelper helper, String charset) {
        this.wrapped = input;
        this.owner = input;
        this.state = helper;
        if (charset == null) {
            charset = kotlin.text.Charsets.UTF_8.name();
        }
        this.cache = charset;
    }

    public StudyMaterialBinding(Matcher matcher, CharSequence input) {
        // The input must be non-null; the GroupCollection is built with this instance.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        this.wrapped = matcher;
        this.owner = input;
        this.state = new GroupCollection(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable object is thrown as
        // is and the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
