package app.unzip;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

/** Shows an unpacking error to the user, on the main thread. */
public class ErrorReportTask implements Runnable {
    private final Context context;
    private final IOException error;

    public ErrorReportTask(int kind, Context context, IOException error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        // Toast must be shown on a looper thread, which is why this runs as a posted task.
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
