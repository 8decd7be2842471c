package com.tornevo.core.model;

import java.io.Serializable;

/** The scores of one section of a test attempt. */
public class SectionOverviewEntity implements Serializable {
    /**
     * Being Serializable, a section's scores can be put in an Intent or Bundle.
     */
    public String name;
    public double score;
    public double total;
    public int correct;
    public int incorrect;
    public int unattempted;
}
