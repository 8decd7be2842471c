package com.tornevo.core.model;

/** One of the top scorers of a test. */
public class TopScorerModel {
    /**
     * rank and score are strings, so parse them to sort or compare.
     */
    private String rank;
    private String name;
    private String score;

    public String getRank() { return rank; }
    public String getName() { return name; }
    public String getScore() { return score; }
}
