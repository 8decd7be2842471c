// Stand-in for Fetch2's Download (Fetch2 is not served): one download's url, file and progress.
package com.tonyodev.fetch2;

public interface Download {
    int getId();

    String getUrl();

    String getFile();

    long getDownloaded();

    long getTotal();

    int getProgress();
}
