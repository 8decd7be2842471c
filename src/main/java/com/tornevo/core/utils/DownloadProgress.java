package com.tornevo.core.utils;

import download.DownloadBar;

/** Shows how much of a file download has arrived. */
public class DownloadProgress implements Runnable {
    public final DownloadBar binding;
    public final int read;
    public final int total;

    public DownloadProgress(DownloadBar binding, int read, int total, int kind) {
        this.binding = binding;
        this.read = read;
        this.total = total;
    }

    @Override
    public void run() {
        // total is -1 when the server sent no length.
        if (total > 0) {
            binding.progressBar.setMax(total);
            binding.progressBar.setProgress(read);
            // Widening to long keeps read * 100 from overflowing: 31,457,280 read of 62,914,560
            // gives 50%.
            binding.statusText.setText((int) (read * 100L / total) + "%");
        } else {
            // With no length known, only the amount so far shows: 5,120,000 bytes show "5000 KB".
            binding.statusText.setText(read / 1024 + " KB");
        }
    }
}
