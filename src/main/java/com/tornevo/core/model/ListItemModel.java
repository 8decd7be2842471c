package com.tornevo.core.model;

/** One row of a plain list from the backend: a live class, a feed post, a content item, an exam, a teacher. */
public class ListItemModel {
    private String id;
    private String title;
    private String subtitle;
    private String attempted;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAttempted() {
        return attempted;
    }

    @Override
    public String toString() {
        // A null or empty subtitle gives just the title; otherwise the subtitle follows on a
        // second line, e.g. "Maths" then "Chapter 1".
        return subtitle == null || subtitle.isEmpty() ? title : title + "\n" + subtitle;
    }
}
