package com.tornevo.core.model;

import java.util.List;

/** The backend's answer with the video classes. */
public class YoutubeClassResponse {
    /**
     * The public field and the getter read the same list.
     */
    public List<YoutubeClassModel> data;

    public List<YoutubeClassModel> getData() {
        return data;
    }
}
