/*
 * Formats epoch milliseconds with a new SimpleDateFormat on each call. It uses the default time
 * zone, a 12-hour clock, and English month names and AM/PM.
 */
package format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the chat shows them. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date(millis));
    }
}
