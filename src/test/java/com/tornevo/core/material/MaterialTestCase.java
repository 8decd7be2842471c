/*
 * Helpers the material tests share on top of AppTestCase. home logs a seed user in and starts
 * MainActivity, configure replaces the app configuration from JSON, and show puts a fragment in
 * the main container at once. Text checks and taps poll through waitFor. fragment searches nested
 * fragment managers for a shown instance, pull fires a SwipeRefreshLayout's listener through
 * reflection, and calls counts the backend requests made to one path.
 */
package com.tornevo.core.material;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tornevo.core.AppTestCase;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.ConfigurationModel;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import app.poll.AppConfig;

/** Starts a seed user on MainActivity; finds, shows and pulls the material screens. */
abstract class MaterialTestCase extends AppTestCase {
    protected MainActivity home(String userId) {
        // The login happens before setup, so MainActivity is created with the user already logged
        // in.
        login(userId);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static void configure(String json) {
        // Gson fills a ConfigurationModel from the JSON, and it replaces the app-wide
        // configuration until it is set again, so it also applies to later screens in the same
        // test.
        AppConfig.setConfiguration(new Gson().fromJson(json, ConfigurationModel.class));
    }

    /** Shows the screen in place of the course home, as a menu item does. */
    protected static void show(FragmentActivity activity, Fragment screen) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, screen).commitNow();
    }

    protected static boolean shows(Activity activity, String text) throws InterruptedException {
        return waitFor(() -> texts(activity).contains(text));
    }

    protected static void tapAfterShown(Activity activity, String text) throws InterruptedException {
        // The tap itself is retried until it succeeds, since a row may appear only after a
        // request; on timeout the error lists everything the screen shows.
        if (!waitFor(() -> tap(activity, text))) throw new AssertionError("Nothing shows " + text + " in " + texts(activity));
    }

    /** The shown fragment of that class, searched through the child fragments too. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first: each fragment is tested before its children, and only one with a view counts,
     * so a fragment without a view is skipped while its children are still searched; null if
     * nothing matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Pulls the layout down, as a user does, which calls its refresh listener. */
    protected static void pull(Object layout) throws Exception {
        // The listener field is private, so reflection reads it; the name mListener ties this
        // helper to the SwipeRefreshLayout library's own field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static boolean visible(Object view) {
        // Only the view and its direct parent are tested; a view whose parent is not a ViewGroup
        // needs only its own visibility.
        return ((View) view).getVisibility() == View.VISIBLE && (!(((View) view).getParent() instanceof ViewGroup) || ((View) ((View) view).getParent()).getVisibility() == View.VISIBLE);
    }

    protected long calls(String path) {
        // Paths must match exactly, so "study_material/pdf" is not counted under "study_material".
        return backend.paths().stream().filter(path::equals).count();
    }

    protected static String extra(Intent intent, String name) {
        return intent.getStringExtra(name);
    }
}
