// Shell for Apache HttpClient's HttpHost under a made-up name (library inner work).
package app.http;

public class TargetHost {
    public String hostName;
    public String schemeName;

    public String hostString() {
        return hostName;
    }
}
