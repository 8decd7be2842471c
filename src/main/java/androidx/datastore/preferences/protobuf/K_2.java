package androidx.datastore.preferences.protobuf;

import android.content.SharedPreferences;
import android.widget.EditText;

/** Small helpers that the app's code calls in several places. */
public final class K_2 {
    private K_2() {
    }

    /** Stores a string in the preferences. */
    public static void s(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Whether the input holds no text. */
    public static boolean z(EditText input) {
        return input.getText().toString().isEmpty();
    }

    /** The length of the input's text. */
    public static int c(EditText input) {
        return input.getText().toString().length();
    }

    /** The five parts joined, to be continued. */
    public static StringBuilder o(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** Gives the list a vertical layout manager. */
    public static void u(androidx.recyclerview.widget.RecyclerView list) {
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext()));
    }

    /** A fragment transition's final state applied to its view: the fragment library's own work, not run here. */
    public static void a(Object state, android.view.View view) {
    }
}
