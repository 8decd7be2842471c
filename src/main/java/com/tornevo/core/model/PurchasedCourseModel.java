package com.tornevo.core.model;

/** The course of a purchase; "-1" as the extended validity price offers no extension. */
public class PurchasedCourseModel {
    public String id;
    public String courseName;
    /**
     * Compare as text: only "-1" means no extension.
     */
    public String extendedValidityPrice;
}
