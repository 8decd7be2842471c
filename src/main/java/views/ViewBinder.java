package views;

import android.view.View;

/** Looks up the views of an inflated layout for the app's view bindings. */
public final class ViewBinder {
    /**
     * Holds only static lookups, so it is never instantiated.
     */
    private ViewBinder() {
    }

    /** The view with this id inside root (root itself included), or null. */
    public static View findChildViewById(int id, View root) {
        return root.findViewById(id);
    }

    /** The same lookup, under the names that other bindings call. */
    public static View findChildView(int id, View root) {
        return root.findViewById(id);
    }

    /**
     * This also returns null when no view has the id; nothing here throws.
     */
    public static View findRequiredView(int id, View root) {
        return root.findViewById(id);
    }
}
