package com.tornevo.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/** The scores of one attempt of a test as the result screen shows them; times are in seconds. */
public class OverviewEntity implements Serializable {
    /**
     * score and total are doubles so fractional marks survive, e.g. 12.5 of 50.
     */
    public double score;
    public double total;
    public int correct;
    public int incorrect;
    public int unattempted;
    public int totalTimeConsumed;
    public int correctAnswerTimeConsumed;
    public int wrongAnswerTimeConsumed;
    public int unAttemptedAnswerTimeConsumed;
    /**
     * Starts empty, never null, so a result without sections still iterates.
     */
    public ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList = new ArrayList<>();
}
