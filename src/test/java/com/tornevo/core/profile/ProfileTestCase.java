/*
 * Helpers for the profile tests: home logs a seed user in, runs the app's startup and builds
 * MainActivity. tapAll, shows and toasted then drive and check the screen, while password and
 * subscribedTopics read the backend's seeded profile and the stored topic subscriptions.
 */
package com.tornevo.core.profile;

import android.app.Activity;
import android.widget.EditText;

import com.tornevo.core.AppTestCase;
import com.tornevo.core.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** Starts a seed user on MainActivity and taps through the profile screens. */
abstract class ProfileTestCase extends AppTestCase {
    protected MainActivity home(String userId) {
        login(userId);
        startup.AppStartup.initialize(); // as the splash screen does
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static void tapAll(Activity activity, String... texts) throws InterruptedException {
        for (String text : texts) {
            if (!waitFor(() -> tap(activity, text))) throw new AssertionError("Nothing shows " + text + " in " + texts(activity));
        }
    }

    /** Runs the main looper with its clock (so lists lay out their rows) until the text shows. */
    protected static boolean shows(Activity activity, String text) throws InterruptedException {
        // Each pass moves the looper clock on by 50 ms and sleeps 30 ms after a miss, so the 300
        // passes give up after 15 s of looper time.
        for (int i = 0; i < 300; i++, Thread.sleep(30)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (texts(activity).contains(text)) return true;
        }
        return false;
    }

    protected static boolean toasted(String text) throws InterruptedException {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String password(String userId) {
        return backend.data().getAsJsonObject("profiles").getAsJsonObject(userId).get("password").getAsString();
    }

    protected Set<String> subscribedTopics() {
        // Mode 0 is Context.MODE_PRIVATE; with no stored set the empty Set.of() is returned, so a
        // user with no subscriptions gives an empty set rather than null.
        return app.getSharedPreferences("topics", 0).getStringSet("subscribed", Set.of());
    }
}
