package com.tornevo.core.quiz;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.AppTestCase;
import com.tornevo.core.activity.MainActivity;

import org.robolectric.Robolectric;

/** Starts seed user 7 through the splash on MainActivity; taps and waits as a user does. */
abstract class QuizTestCase extends AppTestCase {
    /**
     * Logs in seed user 7 and goes through the splash. MainActivity is then built from the intent
     * the splash started, so it gets whatever extras the splash put there.
     */
    protected MainActivity startMain() throws InterruptedException {
        login("7");
        launch(launcherIntent());
        return Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
    }

    /** The activity that the app asked for, started as the phone does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component. An intent without one fails at
        // getComponent(), and a class not on the test classpath throws ClassNotFoundException.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    protected static boolean shows(Activity activity, String text) throws InterruptedException {
        return waitFor(() -> texts(activity).stream().anyMatch(shown -> shown.contains(text)));
    }

    protected static void tapWhenShown(Activity activity, String... texts) throws InterruptedException {
        for (String text : texts) {
            // The texts are tapped in the given order, each waited for in turn. The first one that
            // never shows fails the test and lists what was shown.
            if (!waitFor(() -> tap(activity, text))) throw new AssertionError("Nothing shows " + text + " in " + texts(activity));
        }
    }

    /** The shown fragment of that class, searched through the child fragments too. */
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Fragments without a view are skipped. The search is depth-first, so a matching
            // parent wins over its children. It returns null when nothing matches.
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            T child = fragment(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}
