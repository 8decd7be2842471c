// Shell for Fetch2's DownloadProvider under a made-up name (library inner work).
package app.fetch;

public interface DownloadManager {
    java.util.List getDownloadsInGroup(int group);
}
