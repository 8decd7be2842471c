package com.tornevo.core.model;

/** What a shared link points at: its title and the link itself. */
public class DynamicLinkModel {
    private final String title;
    private final String link;

    /**
     * Neither value is checked, so a null link passes through.
     */
    public DynamicLinkModel(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
