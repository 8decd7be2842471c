package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Puts a fragment in place of what a container of the activity shows, with back. */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        // The tag names both the fragment and its back-stack entry, so back restores what the
        // container held. The commit runs later, not at once.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }
}
