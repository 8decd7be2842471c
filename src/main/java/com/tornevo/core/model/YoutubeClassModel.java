package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

/** A video class of the list: its YouTube id, the screen that plays it, its download qualities. */
public class YoutubeClassModel implements Serializable {
    public String id;
    public String title;
    public String youtubeId;
    public String player;
    public String url;
    /**
     * The items must be Serializable, as VideoDownloadQuality is, for this class to serialize.
     */
    public List<VideoDownloadQuality> qualities;
}
