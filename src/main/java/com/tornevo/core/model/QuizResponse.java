package com.tornevo.core.model;

import com.google.gson.JsonObject;

/** The answers chosen in a quiz so far, by question id, and when the quiz was started. */
public class QuizResponse {
    public final JsonObject answers = new JsonObject();
    /**
     * Set when the object is built, so the timing runs from construction to submission.
     */
    public final long startedAt = System.currentTimeMillis();

    public void choose(String questionId, String option) {
        // Choosing again for the same question replaces the earlier answer.
        answers.addProperty(questionId, option);
    }

    /** What is submitted: the answers and the seconds taken. */
    public String getResponseJson() {
        JsonObject response = new JsonObject();
        response.add("answers", answers);
        // Whole seconds, rounded down: 59,999 ms gives 59.
        response.addProperty("time", (System.currentTimeMillis() - startedAt) / 1000);
        return response.toString();
    }
}
