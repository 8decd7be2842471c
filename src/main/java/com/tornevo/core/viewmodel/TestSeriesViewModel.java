package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.listener.TestSeriesListener;
import network.ApiClient;
import network.ApiService;

/**
 * The test-series calls. The user's test series are kept in the preferences, so a screen can show
 * them before (or without) fetching; the selected series is kept there for the screens it opens.
 */
public class TestSeriesViewModel extends AndroidViewModel {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public TestSeriesViewModel(@NonNull Application application) {
        super(application);
        preferences = AppUtils.getAppPreferences(application);
    }

    private static ApiService api() {
        return ApiClient.getInstance().createService();
    }

    public List<TestSeriesModel> getMyTestSeries() {
        // Null when nothing is stored yet; an empty list is returned instead.
        List<TestSeriesModel> list = gson.fromJson(preferences.getString("MY_TEST_SERIES", null), new TypeToken<List<TestSeriesModel>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public boolean isMyTestSeriesPresent() {
        // Reads only the stored list; no network call is made.
        return !getMyTestSeries().isEmpty();
    }

    public void fetchMyTestSeries(TestSeriesListener listener) {
        api().getMyTestSeries().enqueue(new ApiCallback<>(list -> {
            // commit writes before returning, so a getMyTestSeries call from the listener already
            // sees the new list.
            preferences.edit().putString("MY_TEST_SERIES", gson.toJson(list)).commit();
            listener.setTestSeries(list);
        }, listener::setLayoutForNoConnection));
    }

    /** The page of one test series of the quiz area. */
    public void fetchQuizTestSeries(TestSeriesListener listener, String testSeriesId) {
        api().getQuizTestSeries(testSeriesId).enqueue(new ApiCallback<>(listener::setSelectedTestSeries, listener::setLayoutForNoConnection));
    }

    /** Whether the selected series was opened from the user's own test series. */
    public void setMyTestSeries(boolean isMyTestSeries) {
        // Kept under IS_MY_TEST_SERIES, for the screens that the selected series opens.
        preferences.edit().putBoolean("IS_MY_TEST_SERIES", isMyTestSeries).apply();
    }

    public void setSelectedTestSeries(TestSeriesModel testSeriesModel) {
        preferences.edit().putString("SELECTED_TEST_SERIES", gson.toJson(testSeriesModel)).apply();
    }

    public void setHideSolution(boolean hideSolution) {
        preferences.edit().putBoolean("HIDE_SOLUTION", hideSolution).apply();
    }

    /** The offline test series whose form OfflineTestFormActivity shows. */
    public void setOfflineTestSeries(TestSeriesModel testSeriesModel) {
        // commit blocks until the value is on disk. The in-memory value is readable at once either
        // way.
        preferences.edit().putString("OFFLINE_TEST_SERIES", gson.toJson(testSeriesModel)).commit();
    }

    public TestSeriesModel getOfflineTestSeries() {
        // Null when no offline series was ever stored.
        return gson.fromJson(preferences.getString("OFFLINE_TEST_SERIES", null), TestSeriesModel.class);
    }

    /** All test series, ten from the offset, whose title holds the search text. */
    public void fetchAllTestSeries(TestSeriesListener listener, int offset, String search) {
        java.util.Map<String, String> query = new java.util.HashMap<>();
        query.put("offset", String.valueOf(offset));
        // search is put as given, including null or "".
        query.put("search", search);
        testSeries(query, listener);
    }

    /** The test series of a course (of a folder course when isFolderCourse). */
    public void fetchTestSeriesByCourseID(TestSeriesListener listener, String courseId, boolean isFolderCourse) {
        java.util.Map<String, String> query = new java.util.HashMap<>();
        // course is sent only when there is an id. folder is always sent, as "1" or "0".
        if (courseId != null) query.put("course", courseId);
        query.put("folder", isFolderCourse ? "1" : "0");
        testSeries(query, listener);
    }

    public void fetchFreeTestSeries(TestSeriesListener listener) {
        // singletonMap is immutable, which is enough since the map is only read.
        testSeries(java.util.Collections.singletonMap("free", "1"), listener);
    }

    public void fetchLiveTestSeries(TestSeriesListener listener) {
        testSeries(java.util.Collections.singletonMap("live", "1"), listener);
    }

    private void testSeries(java.util.Map<String, String> query, TestSeriesListener listener) {
        // Every list shares these listener calls. A failure shows the no-connection layout.
        api().getTestSeries(query).enqueue(new ApiCallback<>(listener::setTestSeries, listener::setLayoutForNoConnection));
    }
}
