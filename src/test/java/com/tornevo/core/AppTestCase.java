package com.tornevo.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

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

import java.lang.reflect.Field;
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
        ApiClient.instance = null;
        AppConfig.setConfiguration(null);
        // The view model factory keeps the first test's Application in a static field.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** Lets the calls that the test's screens started end, so that none answers into the next test. */
    @After
    public void stopBackend() throws InterruptedException {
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
        for (JsonElement element : backend.data().getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("id").getAsString().equals(userId)) {
                preferences().edit().putString("USER_ID", userId).putString("TOKEN", user.get("token").getAsString())
                        .putString("NAME", user.get("name").getAsString())
                        .putString("APP_CATEGORY", user.get("app_category").getAsString()).commit();
            }
        }
    }

    /** The launcher's intent, as the phone starts the app. */
    protected Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    protected ActivityController<SplashActivity> launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    /** Runs the main looper until the condition holds; false after ten seconds. */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The next activity that the app started, after waiting for one. */
    protected Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
