package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.QuizQuestionsModel;

import listener.QuizResponseListener;
import listener.QuizTitlesListener;
import network.ApiClient;

/** Loads the quiz lists, ten from the offset; a failed call hands on null. */
public class QuizMainViewModel extends ViewModel {
    public void getQuizTitles(int offset, String type, QuizTitlesListener listener) {
        // A failed call hands on null, so the listener has to tell null (failed) apart from an
        // empty list (no quizzes).
        ApiClient.getInstance().createService().getQuizTitles(type, offset)
                .enqueue(new ApiCallback<java.util.List<com.tornevo.core.model.QuizTitleModel>>(listener::setQuizTitles, () -> listener.setQuizTitles(null)));
    }

    public void getLatestQuiz(int offset, QuizTitlesListener listener) {
        ApiClient.getInstance().createService().getLatestQuizzes(offset)
                .enqueue(new ApiCallback<java.util.List<com.tornevo.core.model.QuizTitleModel>>(listener::setLatestQuizzes, () -> listener.setLatestQuizzes(null)));
    }

    // Taking a quiz: its questions, and true once the player asks to submit the answers.
    public final MutableLiveData<QuizQuestionsModel> quizQuestions = new MutableLiveData<>();
    /**
     * Not set here; the screens set and observe it.
     */
    public final MutableLiveData<Boolean> submitQuiz = new MutableLiveData<>();

    public LiveData<QuizQuestionsModel> getQuizQuestions(String quizId) {
        // The same LiveData is returned on every call. A failed call leaves its earlier value as
        // it was.
        ApiClient.getInstance().createService().getQuizQuestions(quizId).enqueue(new ApiCallback<>(quizQuestions::setValue, () -> { }));
        return quizQuestions;
    }

    /** Sends the answers; the backend scores them and answers with the attempt. */
    public void saveResponseByApi(Context context, String quizId, String responseJson, QuizResponseListener listener) {
        ApiClient.getInstance().createService().submitQuizResponse(quizId, responseJson).enqueue(new ApiCallback<>(listener::responseSaved, () -> {
            // The toast comes first, then the listener is told.
            Toast.makeText(context, "Could not submit the quiz. Try again.", Toast.LENGTH_SHORT).show();
            listener.responseNotSaved();
        }));
    }

    // The subjective tests and the top scorers of one.
    public void getSubjectiveTests(listener.ListListener listener) {
        // On failure, the no-connection layout is shown.
        ApiClient.getInstance().createService().getSubjectiveTests().enqueue(new ApiCallback<>(listener::setItems, listener::setLayoutForNoConnection));
    }

    public void getSubjectiveTopScorers(String testId, java.util.function.Consumer<com.google.gson.JsonArray> onScorers) {
        // A failed call is ignored: onScorers is never called.
        ApiClient.getInstance().createService().getSubjectiveTopScorers(testId).enqueue(new ApiCallback<>(onScorers, () -> { }));
    }
}
