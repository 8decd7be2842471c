/*
 * An exam category's id and name; Gson's SerializedName maps the JSON key "exam_category" to
 * examCategory.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/** An exam category of the courses. */
public class CourseCategoryItem {
    private String id;
    @SerializedName("exam_category")
    private String examCategory;

    public String getId() {
        return id;
    }

    public String getExamCategory() {
        return examCategory;
    }
}
