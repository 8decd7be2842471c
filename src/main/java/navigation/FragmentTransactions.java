package navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Puts fragments on screen. */
public final class FragmentTransactions {
    /**
     * showFragment adds nothing to the back stack, unlike FragmentNavigator; its context must be a
     * FragmentActivity, or the cast throws.
     */
    private FragmentTransactions() {
    }

    /** Shows the fragment in the container of the activity that context is, in place of what it held. */
    public static void showFragment(Context context, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }
}
