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
            if (!shows(() -> tap(activity, text))) throw new AssertionError("Nothing shows " + text + " in " + texts(activity));
        }
    }

    /** Pulls the list down, as a user does, which calls the layout's refresh listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static void pull(RemoteListFragment list) throws Exception {
        pull(list.swipeRefresh);
    }

    protected long calls(String path) {
        return backend.paths().stream().filter(path::equals).count();
    }
}
