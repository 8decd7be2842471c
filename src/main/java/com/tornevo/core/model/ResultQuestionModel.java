package com.tornevo.core.model;

/** A question of an attempted test with the user's answer and the right one. */
public class ResultQuestionModel {
    private String question;
    /**
     * chosen holds the user's answer, and answer holds the right one.
     */
    private String chosen;
    private String answer;

    public String getQuestion() { return question; }
    public String getChosen() { return chosen; }
    public String getAnswer() { return answer; }
}
