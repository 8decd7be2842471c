package com.tornevo.core.model;

/** The backend's answer to the version check. */
public class VersionModel {
    /**
     * A string, so "1.10" sorts before "1.9" when versions are compared as text.
     */
    private String version;

    public String getVersion() {
        return version;
    }
}
