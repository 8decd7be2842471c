package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import listener.QuizTitlesListener;
import network.ApiClient;

/** Loads the quiz lists, ten from the offset, on the main thread; a failed call hands on null. */
public class QuizMainViewModel extends ViewModel {
    public void getQuizTitles(int offset, String type, QuizTitlesListener listener) {
        ApiClient.getInstance().createService().getQuizTitles(type, offset)
                .enqueue(CurrentAffairsViewModel.onMain(new ApiCallback<java.util.List>(listener::setQuizTitles, () -> listener.setQuizTitles(null))));
    }

    public void getLatestQuiz(int offset, QuizTitlesListener listener) {
        ApiClient.getInstance().createService().getLatestQuizzes(offset)
                .enqueue(CurrentAffairsViewModel.onMain(new ApiCallback<java.util.List>(listener::setLatestQuizzes, () -> listener.setLatestQuizzes(null))));
    }
}
