package common;

import android.content.SharedPreferences;
import android.widget.EditText;

/** Small helpers that the app's code calls in several places. */
public final class Helpers {
    private Helpers() {
    }

    /** Stores a string in the preferences. */
    public static void putString(SharedPreferences preferences, String key, String value) {
        // apply() writes in the background and reports no failure, but a read right after already
        // sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /** Whether the input holds no text. */
    public static boolean isEmpty(EditText input) {
        return input.getText().toString().isEmpty();
    }

    /** The length of the input's text. */
    public static int textLength(EditText input) {
        // Counts UTF-16 units, so some characters count as two.
        return input.getText().toString().length();
    }

    /** The five parts joined, to be continued. */
    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        // A null part is appended as the text "null".
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** Gives the list a vertical layout manager. */
    public static void setVerticalLayout(androidx.recyclerview.widget.RecyclerView list) {
        // The layout manager takes the list's own context.
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext()));
    }

    /** A fragment transition's final state applied to its view: the fragment library's own work, not run here. */
    public static void applyFinalState(Object state, android.view.View view) {
    }
}
