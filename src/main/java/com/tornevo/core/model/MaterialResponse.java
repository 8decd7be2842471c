package com.tornevo.core.model;

import java.util.List;

/** The backend's answer with a list of materials. */
public class MaterialResponse {
    private List<ListItemModel> data;

    /**
     * data is null until filled; check it before iterating.
     */
    public List<ListItemModel> getData() {
        return data;
    }
}
