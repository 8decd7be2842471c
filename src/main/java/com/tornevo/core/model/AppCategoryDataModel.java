package com.tornevo.core.model;

/** An app category (exam group) that a user can belong to. */
public class AppCategoryDataModel {
    /**
     * Only deserialization sets it; no constructor or setter writes it.
     */
    private String id;

    public String getId() {
        return id;
    }
}
