/*
 * Helpers shared by the series tests. home logs a seed user in and builds MainActivity, and
 * fragment finds a shown fragment through nested fragment managers. textsIn collects the visible
 * texts of a view tree, and tapIn clicks the n-th view showing a text and then runs the main
 * looper. Each view walk goes depth-first in child order, so collected lists and tap indexes
 * follow layout order.
 */
package com.tornevo.core.series;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.AppTestCase;
import com.tornevo.core.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The logged-in home and the views of one screen, for the test-series and teacher tests. */
abstract class SeriesTestCase extends AppTestCase {
    protected MainActivity home(String userId) {
        login(userId);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The shown fragment of that class, searched through the child fragments too. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth-first: a fragment is checked before its children, and one without a view is
            // skipped while its children are still searched.
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The texts shown inside the view. */
    protected static List<String> textsIn(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE drops its whole subtree, because children of a hidden parent
        // do not show either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the n-th view inside root that shows the text (or its nearest clickable parent). */
    protected static void tapIn(View root, String text, int index) {
        List<View> found = new ArrayList<>();
        collectViews(root, text, found);
        assertTrue("no view shows " + text, found.size() > index);
        // A label inside a clickable row or button is not clickable itself, so the walk climbs to
        // the nearest clickable parent.
        View view = found.get(index);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Idling the main looper runs the work the click posted, so the caller's next check sees
        // its result.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void collectViews(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        // contentEquals compares the shown CharSequence as it is, so a styled text can still match
        // exactly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectViews(((ViewGroup) view).getChildAt(i), text, found);
        }
    }
}
