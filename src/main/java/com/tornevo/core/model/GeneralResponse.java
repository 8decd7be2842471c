package com.tornevo.core.model;

import java.util.List;

/** The backend's answer with the user's profile. */
public class GeneralResponse {
    public List<UserDetailsModel> data;

    /**
     * The profile arrives as a list; data is null if the answer omits it.
     */
    public List<UserDetailsModel> getData() {
        return data;
    }
}
