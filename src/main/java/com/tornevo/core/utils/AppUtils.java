package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

/** Small helpers shared by the screens. */
public final class AppUtils {
    /** The preference file that the app keeps its session and settings in. */
    public static final String PREFERENCES = "exam_tricks";

    private AppUtils() {
    }

    /** The backend's base URL: the system property "app.base_url" where set, else the built-in one. */
    public static String getBaseUrl() {
        return System.getProperty("app.base_url", "https://backend.example/");
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isStringNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEmpty(String text) {
        return isStringNullOrEmpty(text);
    }

    public static boolean isListNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isCategoryInList(String categoryId, List<AppCategoryDataModel> categories) {
        for (AppCategoryDataModel category : categories) {
            if (category.getId() != null && category.getId().equals(categoryId)) return true;
        }
        return false;
    }
}
