package com.tornevo.core.model;

/** A quiz of a quiz list: its id and title, and "1" in attempted once the user took it. */
public class QuizTitleModel {
    private String id;
    private String title;
    /**
     * A string flag, so test it with "1".equals(...), which is also false on null.
     */
    private String attempted;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAttempted() {
        return attempted;
    }
}
