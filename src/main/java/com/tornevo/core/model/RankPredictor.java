package com.tornevo.core.model;

/** One row of a test's rank predictor table: the rank that these marks reach. */
public class RankPredictor {
    private String marks;
    /**
     * Only rank is an int, so marks needs parsing before it can be compared.
     */
    private int rank;

    public String getMarks() {
        return marks;
    }

    public int getRank() {
        return rank;
    }
}
