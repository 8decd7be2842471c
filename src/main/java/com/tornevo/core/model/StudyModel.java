/*
 * Holds one study material as ten strings read through getters; the status flags and the price
 * stay text for callers to compare.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/** One study material: a PDF, a web page, or a folder that opens the materials of a type. */
public class StudyModel {
    private String id;
    private String type;
    private String title;
    private String description;
    private String pdf;
    private String url;
    /**
     * Gson maps the snake_case JSON keys folder_type, free_status and purchased_status onto these
     * camelCase fields; the other fields match their keys by name.
     */
    @SerializedName("folder_type")
    private String folderType;
    @SerializedName("free_status")
    private String freeStatus;
    @SerializedName("purchased_status")
    private String purchasedStatus;
    /**
     * The price is a string, so a missing price is null rather than zero.
     */
    private String price;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPdf() {
        return pdf;
    }

    public String getUrl() {
        return url;
    }

    public String getFolderType() {
        return folderType;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getPurchasedStatus() {
        return purchasedStatus;
    }

    public String getPrice() {
        return price;
    }
}
