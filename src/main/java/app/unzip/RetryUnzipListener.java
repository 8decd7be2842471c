/*
 * Holds every argument of an extraction that ran out of space. When its dialog button is clicked,
 * it starts the same extraction again through the helper.
 */
package app.unzip;

import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

import app.download.DownloadUnzipHelper;
import app.offline.OfflineItem;

/** The Retry button of the not-enough-space dialog: tries the unpacking again. */
public class RetryUnzipListener implements DialogInterface.OnClickListener {
    private final DownloadUnzipHelper helper;
    private final File zip;
    private final File dir;
    private final UnzipCallback callback;
    private final OfflineItem item;
    private final Context context;

    public RetryUnzipListener(DownloadUnzipHelper helper, File zip, File dir, UnzipCallback callback, OfflineItem item, Context context) {
        this.helper = helper;
        this.zip = zip;
        this.dir = dir;
        this.callback = callback;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored. The retry reuses the same archive, target directory,
        // callback, item and context, so the original callback hears the retry's outcome.
        helper.startExtraction(zip, dir, callback, item, context);
    }
}
