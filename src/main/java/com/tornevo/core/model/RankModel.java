package com.tornevo.core.model;

/** The user's rank in a test, out of how many took it, and the percentile. */
public class RankModel {
    /**
     * All three are strings, so parse them before any arithmetic or comparison.
     */
    private String rank;
    private String total;
    private String percentile;

    public String getRank() {
        return rank;
    }

    public String getTotal() {
        return total;
    }

    public String getPercentile() {
        return percentile;
    }
}
