/*
 * Holds a course's fields as strings, prices and flag-like fields such as isPaid included, so any
 * arithmetic or test needs parsing or string comparison. Being Serializable, it can travel whole
 * in an Intent or Bundle. With no setters or constructor, its fields are filled only by
 * reflection, such as deserialization.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/** A course as the backend serves it. */
public class CourseModel implements Serializable {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private String description;
    /**
     * TextRowHolder.courseText treats a null, empty or "0" price as "Free" and otherwise prefixes
     * the rupee sign, so "499" shows as "₹499".
     */
    private String price;
    private String priceWithoutGst;
    private String mrp;
    /**
     * The snake-case name is used as it stands, and its getter keeps it: getTest_series_id.
     */
    private String test_series_id;
    private String isAadharMandatory;
    private String courseDemoPdf;
    private String courseDemoPdfTitle;
    private String isPaid;
    private String isPurchased;
    private String paymentDisabled;
    private String bookAvailable;
    private String bookPrice;
    /**
     * likes is a count held as text, so showing it needs no parse but adding to it does.
     */
    private String likes;
    private String isLiked;
    private String classId;
    private String examCategory;
    private String gdCategory;
    private String teacherId;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getMrp() {
        return mrp;
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getIsAadharMandatory() {
        return isAadharMandatory;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public String getCourseDemoPdfTitle() {
        return courseDemoPdfTitle;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getIsPurchased() {
        return isPurchased;
    }

    public String getPaymentDisabled() {
        return paymentDisabled;
    }

    public String getBookAvailable() {
        return bookAvailable;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public String getLikes() {
        return likes;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public String getClassId() {
        return classId;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getGdCategory() {
        return gdCategory;
    }

    public String getTeacherId() {
        return teacherId;
    }
}
