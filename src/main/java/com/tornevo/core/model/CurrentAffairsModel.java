package com.tornevo.core.model;

/** One current-affairs record: a daily or monthly item (type "1" daily, "2" monthly) or a byte. */
public class CurrentAffairsModel {
    public String id;
    public String title;
    public String description;
    public String date;
    public String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    /**
     * Compared as text: per the class comment "1" is daily and "2" is monthly. Any other value is
     * neither.
     */
    public String getType() {
        return type;
    }
}
