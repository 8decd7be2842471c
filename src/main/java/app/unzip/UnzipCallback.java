package app.unzip;

import app.offline.OfflineItem;

/** Told on the main thread when the archive of an offline item has been unpacked, or failed to. */
public interface UnzipCallback {
    /**
     * Called once per task: success is false when unpacking threw an IOException, and item is the
     * OfflineItem the task was given.
     */
    void onUnzipFinished(boolean success, OfflineItem item);
}
