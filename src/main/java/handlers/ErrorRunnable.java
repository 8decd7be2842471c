/*
 * Touches a view, so it must run on the main thread. It sets the bar's status text to the
 * download_failed string; kind and error are stored but run never reads them.
 */
package handlers;

import download.DownloadBar;

/** Shows a failed file download's error on its download bar. */
public class ErrorRunnable implements Runnable {
    public final int kind;
    public final DownloadBar binding;
    public final Exception error;

    public ErrorRunnable(int kind, DownloadBar binding, Exception error) {
        this.kind = kind;
        this.binding = binding;
        this.error = error;
    }

    @Override
    public void run() {
        binding.statusText.setText(binding.context.getString(com.tornevo.core.R.string.download_failed));
    }
}
