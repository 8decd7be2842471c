package app.results;

import app.offline.OfflineItem;
import app.unzip.UnzipCallback;

/** Hands the outcome of an unpacking to its callback (posted to the main thread). */
public class ResultPoster implements Runnable {
    private final UnzipCallback callback;
    private final boolean success;
    private final OfflineItem item;

    public ResultPoster(UnzipCallback callback, boolean success, OfflineItem item) {
        this.callback = callback;
        this.success = success;
        this.item = item;
    }

    @Override
    public void run() {
        // Runs on whichever thread it is posted to; posting to the main thread lets the callback
        // touch views.
        callback.onUnzipFinished(success, item);
    }
}
