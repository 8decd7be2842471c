package com.tornevo.core.model;

import java.util.List;

/** The questions of a quiz as the player gets them, without their answers. */
public class QuizQuestionsModel {
    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }

    /** One question: its text and the options to choose from. */
    public static class Question {
        private String id;
        private String question;
        /**
         * Options carry no answer flag; this model cannot tell which one is correct.
         */
        private List<String> options;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
