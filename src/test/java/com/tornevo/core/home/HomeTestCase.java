package com.tornevo.core.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.tornevo.core.AppTestCase;
import com.tornevo.core.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app as seed user 7, who the splash sends on to MainActivity. */
public abstract class HomeTestCase extends AppTestCase {
    /** Course 1's row in a course list. */
    protected static final String COURSE_ROW = "SSC CGL Complete Course · ₹1999";

    protected MainActivity startMain() throws InterruptedException {
        login("7");
        launch(launcherIntent());
        // MainActivity is built from the intent the launch went on to start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        // Robolectric leaves the window's app visibility off, so that no layout pass runs after the
        // first; the phone turns it on once the screen shows.
        ReflectionHelpers.callInstanceMethod(main.getWindow().getDecorView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        return main;
    }

    protected JsonObject basicConfig() {
        return backend.data().getAsJsonObject("configuration").getAsJsonObject("basic");
    }

    /** Like waitFor, letting the screen's clock run too, so that layout passes happen. */
    protected static boolean shows(BooleanSupplier condition) throws InterruptedException {
        return waitFor(() -> {
            // Each check moves the main looper's clock 50 ms, so delayed posts and animations run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    protected static boolean showsText(FragmentActivity activity, String text) throws InterruptedException {
        return shows(() -> texts(activity).contains(text));
    }

    /** The first fragment of the class, searched through every fragment manager of the activity. */
    protected static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth first through child managers, starting from the activity's own manager.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Only a fragment whose view is on screen counts, so fragments left behind in a back
            // stack or an off-screen page are passed over. Their children are still searched.
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown()) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        // Null when no fragment of the class is shown.
        return null;
    }

    protected static boolean visible(View view) {
        // GONE and INVISIBLE both count as not visible; parents are not checked.
        return view.getVisibility() == View.VISIBLE;
    }
}
