/*
 * Extracts one archive into a directory and posts success or failure to the callback. It then
 * removes its path from the helper's map of running extractions.
 */
package app.unzip;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.download.DownloadUnzipHelper;
import app.offline.OfflineItem;

/** Unpacks one archive on the helper's pool, reports the outcome and frees the archive's slot. */
public class UnzipTask implements Runnable {
    private final DownloadUnzipHelper helper;
    private final File zip;
    private final File dir;
    private final Context context;
    private final String path;
    private final UnzipCallback callback;
    private final OfflineItem item;

    public UnzipTask(DownloadUnzipHelper helper, File zip, File dir, Context context, String path, UnzipCallback callback, OfflineItem item) {
        this.helper = helper;
        this.zip = zip;
        this.dir = dir;
        this.context = context;
        this.path = path;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void run() {
        // The map entry is removed in the finally block on success, on IOException and on any
        // unchecked exception, so the same path can be unpacked again.
        try {
            DownloadUnzipHelper.extractZip(context, zip, dir);
            // This is reached only when extraction threw nothing, so the callback sees true only
            // for a fully unpacked archive.
            DownloadUnzipHelper.postResult(callback, true, item);
        } catch (IOException e) {
            // The error is shown first, then the callback is told false for the same item.
            DownloadUnzipHelper.reportError(context, e);
            DownloadUnzipHelper.postResult(callback, false, item);
        } finally {
            ((Map) helper.second).remove(path);
        }
    }
}
