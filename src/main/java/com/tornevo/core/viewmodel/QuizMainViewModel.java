package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import listener.QuizTitlesListener;
import network.ApiClient;

/** Loads the quiz lists, ten from the offset; a failed call hands on null. */
public class QuizMainViewModel extends ViewModel {
    public void getQuizTitles(int offset, String type, QuizTitlesListener listener) {
        ApiClient.getInstance().createService().getQuizTitles(type, offset)
                .enqueue(new ApiCallback<java.util.List<com.tornevo.core.model.QuizTitleModel>>(listener::setQuizTitles, () -> listener.setQuizTitles(null)));
    }

    public void getLatestQuiz(int offset, QuizTitlesListener listener) {
        ApiClient.getInstance().createService().getLatestQuizzes(offset)
                .enqueue(new ApiCallback<java.util.List<com.tornevo.core.model.QuizTitleModel>>(listener::setLatestQuizzes, () -> listener.setLatestQuizzes(null)));
    }
}
