package com.tornevo.core.model;

/** An exam a doubt can be about. */
public class DoubtExamDataModel {
    private String id;
    private String examName;

    public String getId() {
        return id;
    }

    /**
     * Filled only by deserialization; null when the answer omits it.
     */
    public String getExamName() {
        return examName;
    }
}
