package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtils;

import java.util.function.Consumer;

import network.ApiClient;

/** A folder course: loads one from the backend, and keeps the one opened for the contents screen. */
public class FolderCourseViewModel extends AndroidViewModel {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final SharedPreferences preferences;

    public FolderCourseViewModel(@NonNull Application application) {
        super(application);
        preferences = AppUtils.getAppPreferences(application);
    }

    /**
     * Both outcomes are posted to the main thread, so the callbacks may touch views.
     */
    public void getCourse(String courseId, Consumer<CourseModel> onCourse, Runnable onFailure) {
        ApiClient.getInstance().createService().getCourse(courseId).enqueue(new ApiCallback<>(
                course -> mainThread.post(() -> onCourse.accept(course)), () -> mainThread.post(onFailure)));
    }

    /** Kept in the preferences, so the contents screen, another activity, reads it. */
    public void setSelectedCourse(CourseModel course) {
        // Kept as Gson JSON under SELECTED_FOLDER_COURSE. apply writes to disk later, but the
        // in-memory value can be read at once.
        preferences.edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(course)).apply();
    }

    public CourseModel getSelectedCourse() {
        // Null when no course was ever stored, since Gson turns a null string into null.
        return new Gson().fromJson(preferences.getString("SELECTED_FOLDER_COURSE", null), CourseModel.class);
    }
}
