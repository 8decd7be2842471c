package logging;

import android.util.Log;

import java.util.Arrays;

/** Debug log of the app; the values given are written under the tag "AppLogger". */
public final class AppLogger {
    private AppLogger() {
    }

    /**
     * debug and log write alike; a null varargs array prints "null".
     */
    public static void debug(Object... values) {
        Log.d("AppLogger", Arrays.toString(values));
    }

    public static void log(Object... values) {
        Log.d("AppLogger", Arrays.toString(values));
    }

    /** Nothing to set up: the log needs no state. */
    public static void init() {
    }
}
