package com.tornevo.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.poll.AppConfig;
import backend.BackendServer;
import network.ApiClient;

/** Runs the app in Robolectric against a fresh backend stand-in, as a fresh install. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // Drops the client cached by an earlier test, so the next call builds a new one.
        ApiClient.instance = null;
        // Clears the configuration an earlier test loaded, so the splash fetches it as on a fresh
        // install.
        AppConfig.setConfiguration(null);
        // The view model factory keeps the first test's Application in a static field.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // With the field cleared, the factory is made again around this test's Application.
        factory.set(null, null);
    }

    /** Lets the calls that the test's screens started end, so that none answers into the next test. */
    @After
    public void stopBackend() throws InterruptedException {
        // Stops only once a full second passes with no new request. If the count grows from 3 to 5
        // during a sleep, it loops again, so every test takes at least one extra second.
        int count;
        do {
            count = backend.received.size();
            Thread.sleep(1000);
        } while (count != backend.received.size());
        backend.stop();
    }

    protected SharedPreferences preferences() {
        return AppUtils.getAppPreferences(app);
    }

    /** Stores the seed user's session, as a login does. */
    protected void login(String userId) {
        // An id with no seed user stores nothing, and the app starts logged out.
        for (JsonElement element : backend.data().getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("id").getAsString().equals(userId)) {
                // commit, not apply, so the values are written before the activity under test
                // reads them.
                preferences().edit().putString("USER_ID", userId).putString("TOKEN", user.get("token").getAsString())
                        .putString("NAME", user.get("name").getAsString())
                        .putString("APP_CATEGORY", user.get("app_category").getAsString()).commit();
                // The profile screen reads the name from the default preferences.
                android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("name", user.get("name").getAsString()).commit();
            }
        }
    }

    /** The launcher's intent, as the phone starts the app. */
    protected Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    protected ActivityController<SplashActivity> launch(Intent intent) {
        // setup runs create, start, resume and visible, so the splash is fully shown on return.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    /** Runs the main looper until the condition holds; false after ten seconds. */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time. Each round idles the main looper and then sleeps 20
        // ms so background threads can post their results.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            // Tasks posted to the main looper run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The next activity that the app started, after waiting for one. */
    protected Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the array carries it out of the lambda.
        // The result is null if nothing starts within ten seconds.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The root views a user sees: the showing dialog on top, then the activity. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        // Only the latest dialog is checked; an older one that is still showing is not included.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog comes first so that its texts and taps win over the activity behind it.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** The texts shown, in the order of the views. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots(activity)) collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Taps what shows the text, as a user does: an options-menu item with that title, else the
     * nearest clickable view around a shown text. False when nothing shows it.
     */
    public static boolean tap(Activity activity, String text) {
        // A fresh menu is built on every call from onCreateOptionsMenu alone. A menu title
        // therefore wins over a view that shows the same text.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (text.contentEquals(item.getTitle())) {
                activity.onOptionsItemSelected(item);
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        // Climbs to the nearest clickable ancestor. If there is none, the next root is tried.
        for (View root : roots(activity)) {
            View view = find(root, text);
            while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
            if (view != null) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first, so the first match in view order is returned.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // A text of several lines, such as a row's title over its subtitle, is also named by its first line.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText()) || ((TextView) view).getText().toString().startsWith(text + "\n"))) return view;
        // An image is tapped by its description, as a screen reader names it.
        if (view instanceof android.widget.ImageView && view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
