package com.tornevo.core.model;

/** The backend's answer with the user's language. */
public class LanguageModel {
    private String language;

    /**
     * Null when the answer carries no language; callers need their own default.
     */
    public String getLanguage() {
        return language;
    }
}
