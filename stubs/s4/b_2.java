// Shell for a library listener interface merged into DownloadUnzipHelper (minified; library inner work).
package s4;

public interface b_2 {
}
