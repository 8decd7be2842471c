package com.tornevo.core.model;

import java.io.Serializable;

/** What the video player plays: the video's address and its title. */
public class CustomExoPlayerBundle implements Serializable {
    public final String url;
    public final String title;

    /**
     * Serializable with only String fields, so it can travel in an Intent.
     */
    public CustomExoPlayerBundle(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
