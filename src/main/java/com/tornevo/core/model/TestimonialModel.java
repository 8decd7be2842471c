package com.tornevo.core.model;

/** What a student said of the app, shown in the home's testimonials. */
public class TestimonialModel {
    /**
     * The fields have no defaults, so a testimonial sent without an image keeps image null.
     */
    private String id;
    private String name;
    private String text;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}
