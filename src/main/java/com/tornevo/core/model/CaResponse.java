package com.tornevo.core.model;

import java.util.List;

/** The backend's answer with current-affairs records. */
public class CaResponse {
    public List<CurrentAffairsModel> data;

    /**
     * data is null until filled; check it before iterating.
     */
    public List<CurrentAffairsModel> getData() {
        return data;
    }
}
