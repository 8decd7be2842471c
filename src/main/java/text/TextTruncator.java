package text;

import android.util.Log;

/** Log calls of the root checks. */
public final class TextTruncator {
    private TextTruncator() {
    }

    public static void verbose() {
        Log.v("TextTruncator", "check matched");
    }

    public static void error(String message) {
        Log.e("TextTruncator", message);
    }
}
