/*
 * A holder of three strings with getters only; no constructor or setter in the class assigns them.
 */
package com.tornevo.core.model;

/** One note: its title and text. */
public class NoteModel {
    private String id;
    private String title;
    private String description;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
