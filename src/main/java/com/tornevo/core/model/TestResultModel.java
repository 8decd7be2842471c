package com.tornevo.core.model;

import java.util.ArrayList;

/** The user's result of a test: the scores, the test, and its questions answered right, wrong or not at all. */
public class TestResultModel {
    public OverviewEntity entity;
    public TestTitleModel testTitle;
    /**
     * The three lists split the questions by outcome, and any of them stays null when it is never
     * set.
     */
    public ArrayList<ResultQuestionModel> correct;
    public ArrayList<ResultQuestionModel> incorrect;
    public ArrayList<ResultQuestionModel> unattempted;
}
