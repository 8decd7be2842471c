package listeners;

import java.io.File;

/** Told when a file download has finished, with the file and the url it came from. */
public interface DownloadCallback {
    /**
     * url comes back so that a caller running several downloads can tell which one finished.
     */
    void onDownloaded(File file, String url);
}
