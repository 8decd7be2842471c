package com.tornevo.core.model;

/** One playlist item of the YouTube Data API: the video's title and id. */
public class YoutubeApiResponseItem {
    public String title;
    /**
     * Only the title and the video id are kept from each item.
     */
    public String videoId;
}
