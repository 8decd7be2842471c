/*
 * A banner's id, title and image as three strings, read through getters; nothing here sets them.
 */
package com.tornevo.core.model;

/** A banner of the home slider. */
public class SliderModel {
    private String id;
    private String title;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
