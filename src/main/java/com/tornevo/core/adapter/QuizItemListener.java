package com.tornevo.core.adapter;

import com.tornevo.core.model.QuizTitleModel;

/** What a tapped quiz row does. */
public interface QuizItemListener {
    /**
     * Each method receives the model of the tapped quiz row.
     */
    void onQuizClick(QuizTitleModel quizTitleModel);

    void onAttemptedQuizClick(QuizTitleModel quizTitleModel);

    void saveCurrentQuiz(QuizTitleModel quizTitleModel);
}
