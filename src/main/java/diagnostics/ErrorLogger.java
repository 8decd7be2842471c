/*
 * Logs the values at error level under the tag ErrorLogger, joined by Arrays.toString, so a null
 * array logs as the text null.
 */
package diagnostics;

import android.util.Log;

import java.util.Arrays;

/** Error log of the app. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Object[] values) {
        Log.e("ErrorLogger", Arrays.toString(values));
    }
}
