// Stand-in for Fetch2's AbstractFetchListener (Fetch2 is not served): progress, completion and error of downloads.
package com.tonyodev.fetch2;

public abstract class AbstractFetchListener {
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    public void onCompleted(Download download) {
    }

    public void onError(Download download, Throwable throwable) {
    }
}
