package com.tornevo.core.adapter;

/** Posts a doubt or comment once its attachment is uploaded: the image's or the audio's URL. */
public interface DoubtUploadListener extends listener.UploadListener {
    /**
     * Called with the uploaded attachment's URLs, once the upload has finished.
     */
    void addDoubts(String imageUrl, String audioUrl);
}
