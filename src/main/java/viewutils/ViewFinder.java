package viewutils;

import android.view.View;

/** Looks up the views of an inflated layout for the app's view bindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id inside root (root itself included), or null. */
    public static View findChildViewById(int id, View root) {
        // findViewById checks root first, then its descendants depth-first.
        return root.findViewById(id);
    }
}
