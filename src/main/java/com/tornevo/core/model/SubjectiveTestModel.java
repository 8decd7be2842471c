package com.tornevo.core.model;

/** A subjective test: its title and the video that explains the solutions. */
public class SubjectiveTestModel {
    /**
     * The fields have no defaults, so any value that is never set stays null.
     */
    private String id;
    private String title;
    private String solutionsVideo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSolutionsVideo() {
        return solutionsVideo;
    }
}
