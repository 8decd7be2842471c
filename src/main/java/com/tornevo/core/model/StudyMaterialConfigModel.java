package com.tornevo.core.model;

/** The study-material switches of the configuration; "1" turns one on. */
public class StudyMaterialConfigModel {
    /**
     * Only "1" turns this on; null or any other value leaves it off.
     */
    private String GRID_LAYOUT_IN_EXTERNAL_BOOKS;

    public String getGRID_LAYOUT_IN_EXTERNAL_BOOKS() {
        return GRID_LAYOUT_IN_EXTERNAL_BOOKS;
    }
}
