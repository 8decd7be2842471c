package com.tornevo.core.model;

import java.io.Serializable;

/** A doubt the user asked: the text, the author and date, the exam, and an image and audio URL. */
public class DoubtListDataModel implements Serializable {
    /**
     * Serializable, so a doubt can be handed whole to another screen; image and audio may be null
     * or empty.
     */
    private String id;
    private String userName;
    private String datetime;
    private String doubt;
    private String image;
    private String audio;
    private String examId;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getExamId() {
        return examId;
    }
}
