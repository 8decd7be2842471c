package download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dispatch.TaskDispatcher;

/**
 * The download bar of a file: its progress bar and text, and the downloader behind them, which
 * fetches the file on a worker thread and posts progress and the end to the main thread.
 */
public class DownloadBar {
    public final Context context;
    /**
     * Main-thread handler: the progress bar and status text may only be changed from that thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object callback;
    public final ProgressBar progressBar;
    public final TextView statusText;

    public DownloadBar(Context context, Object callback, ProgressBar progressBar, TextView statusText) {
        this.context = context;
        this.callback = callback;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    /** Downloads url into the app's files as name. */
    public void download(String url, String name) {
        // Each call starts its own thread, so two calls download at the same time.
        new Thread(new TaskDispatcher(this, name, url, 12)).start();
    }
}
