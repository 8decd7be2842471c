// Stand-in for Fetch2's Request (Fetch2 is not served): a url and the file to write it to.
package com.tonyodev.fetch2;

public class Request {
    public final String url;
    public final String file;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }
}
