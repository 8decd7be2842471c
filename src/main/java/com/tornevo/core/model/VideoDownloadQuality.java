package com.tornevo.core.model;

import java.io.Serializable;

/** One quality a lesson video can be downloaded at: its label ("360p") and the file to fetch. */
public class VideoDownloadQuality implements Serializable {
    /**
     * Serializable, so a lesson's qualities can be passed inside an Intent.
     */
    public String quality;
    public String url;
}
