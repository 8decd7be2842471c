package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.tornevo.core.model.TestResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.function.Consumer;

import listener.AnalysisListener;
import listener.RankListener;
import network.ApiClient;
import network.ApiService;

/**
 * The calls of a test's result. The selected test is kept in the preferences, so that each screen
 * of the result, whichever view model it holds, reads the same one.
 */
public class TestViewModel extends AndroidViewModel {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public TestViewModel(@NonNull Application application) {
        super(application);
        preferences = AppUtils.getAppPreferences(application);
    }

    private static ApiService api() {
        return ApiClient.getInstance().createService();
    }

    /**
     * Null when no test was selected. getTestRank and testAnalysisUrl then fail, so a test must be
     * selected before them.
     */
    public TestTitleModel getSelectedTestTitle() {
        return gson.fromJson(preferences.getString("SELECTED_TEST_TITLE", null), TestTitleModel.class);
    }

    public void setSelectedTestTitle(TestTitleModel testTitle) {
        // commit writes before returning, so the result screens opened next read the new test.
        preferences.edit().putString("SELECTED_TEST_TITLE", gson.toJson(testTitle)).commit();
    }

    /** The user's result of the test; null when it can't be had. */
    public void fetchTestResult(String testId, Consumer<TestResultModel> onResult) {
        // A failed call hands on null.
        api().getTestResult(testId).enqueue(new ApiCallback<>(onResult, () -> onResult.accept(null)));
    }

    /** The rank that the score takes among the attempts of the selected test. */
    public void getTestRank(RankListener listener, double score) {
        // A failed call is ignored: the listener is never told.
        api().getTestRank(getSelectedTestTitle().getId(), score).enqueue(new ApiCallback<>(listener::showRank, () -> { }));
    }

    public void testAnalysisUrl(AnalysisListener listener) {
        api().getTestAnalysis(getSelectedTestTitle().getId()).enqueue(new ApiCallback<>(listener::showAnalysis, () -> { }));
    }

    public void fetchTopScorers(String testId, RankListener listener) {
        // The answer is copied into a new ArrayList before it is handed on. A failed call gives
        // setEmptyList.
        api().getTopScorers(testId).enqueue(new ApiCallback<>(list -> listener.setList(new ArrayList<>(list)), listener::setEmptyList));
    }
}
