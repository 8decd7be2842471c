package com.tornevo.core.model;

/** The backend's answer with a Firebase custom token. */
public class FirebaseTokenResponce {
    private String result;

    /**
     * result carries the custom token and is null when the answer lacks it.
     */
    public String getResult() {
        return result;
    }
}
