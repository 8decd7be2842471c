/*
 * Holds one plan's id, title, validity and price as strings. Being Serializable, it can be put
 * whole into an Intent or Bundle, and SubscriptionSelectListener passes the chosen plan on.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/** One plan of a course: its validity and price. */
public class CourseSubscriptionModel implements Serializable {
    private String id;
    private String title;
    private String validity;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getValidity() {
        return validity;
    }

    public String getPrice() {
        return price;
    }
}
