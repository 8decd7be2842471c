package com.tornevo.core.affairs;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.AppTestCase;
import com.tornevo.core.activity.MainActivity;

import org.robolectric.Robolectric;

/** Starts seed user 7 through the splash, which loads the configuration and opens MainActivity. */
abstract class AffairsTestCase extends AppTestCase {
    protected MainActivity startMain() throws InterruptedException {
        login("7");
        launch(launcherIntent());
        // Robolectric records started activities without starting them, so MainActivity is built
        // from the splash's intent.
        return Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
    }

    protected static boolean shows(Activity activity, String text) throws InterruptedException {
        // A contains match, so part of a longer text also counts.
        return waitFor(() -> texts(activity).stream().anyMatch(shown -> shown.contains(text)));
    }

    protected static void tapWhenShown(Activity activity, String text) throws InterruptedException {
        // A menu item, or a view once it shows the text.
        if (!waitFor(() -> tap(activity, text))) throw new AssertionError("Nothing shows " + text + " in " + texts(activity));
    }

    /** The shown fragment of that class, searched through the child fragments too. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // A match without a view is passed over, but its child fragments are still searched;
            // the first hit wins.
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}
