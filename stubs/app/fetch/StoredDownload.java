// Shell for Fetch2's DownloadInfo under a made-up name (library inner work).
package app.fetch;

public class StoredDownload {
    public int id;
}
