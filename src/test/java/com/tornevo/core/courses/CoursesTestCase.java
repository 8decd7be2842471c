package com.tornevo.core.courses;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.home.HomeTestCase;

import java.lang.reflect.Field;

import app.ui.RemoteListFragment;

/** Starts as seed user 7 on MainActivity; helpers for the course lists. */
public abstract class CoursesTestCase extends HomeTestCase {
    /** Taps each text in turn (a menu item or a view), each once it shows. */
    protected static void tapThrough(FragmentActivity activity, String... texts) throws InterruptedException {
        for (String text : texts) {
            // Each tap is retried through shows until it lands; on failure the message lists the
            // texts on screen and the fragment tree.
            if (!shows(() -> tap(activity, text))) throw new AssertionError("Nothing shows " + text + " in " + texts(activity) + " " + fragments(activity.getSupportFragmentManager()));
        }
    }

    /**
     * Writes each fragment as its class name with "(no view)", "(hidden)" or "(shown height)",
     * followed by its child fragments in their own brackets.
     */
    private static String fragments(androidx.fragment.app.FragmentManager manager) {
        StringBuilder out = new StringBuilder("[");
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            out.append(f.getClass().getSimpleName()).append(f.getView() == null ? "(no view)" : f.getView().isShown() ? "(shown " + f.getView().getHeight() + ")" : "(hidden)")
                    .append(fragments(f.getChildFragmentManager())).append(' ');
        }
        return out.append(']').toString();
    }

    /** Pulls the list down, as a user does, which calls the layout's refresh listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener is private, so it is read by reflection; this relies on the
        // library's field name mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static void pull(RemoteListFragment list) throws Exception {
        pull(list.swipeRefresh);
    }

    /** Puts the item first in the backend's list, so that it shows in the first rows. */
    protected static void prepend(com.google.gson.JsonArray list, com.google.gson.JsonElement item) {
        list.add(item);
        // After growing the list by one, each element moves one place down, from the end; e.g. [a,
        // b] with x: [a, b, x], then [a, a, b], then [x, a, b].
        for (int i = list.size() - 1; i > 0; i--) list.set(i, list.get(i - 1));
        list.set(0, item);
    }

    /** The names of the courses that the list holds, in order. */
    protected static java.util.List<String> courseNames(RemoteListFragment list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Every row must be a CourseModel, or the cast fails.
        for (Object row : list.rows) names.add(((com.tornevo.core.model.CourseModel) row).getCourseName());
        return names;
    }

    protected long calls(String path) {
        // Only paths equal to path are counted.
        return backend.paths().stream().filter(path::equals).count();
    }
}
