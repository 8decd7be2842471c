package logging;

import android.util.Log;

import java.util.Arrays;

/** Debug log of the app; the values given are written under the tag "AppLogger". */
public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(Object... values) {
        Log.d("AppLogger", Arrays.toString(values));
    }
}
