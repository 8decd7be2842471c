/*
 * Holds a combo's id, title, price and image as strings. With no setters or constructor, the
 * fields can only be filled by reflection, such as deserialization.
 */
package com.tornevo.core.model;

/** Several courses sold together at one price. */
public class ComboModel {
    private String id;
    private String title;
    private String price;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
