package com.tornevo.core.utils;

import android.content.SharedPreferences;

import com.tornevo.core.Appx;

/** The logged-in user, kept in the app's preferences; user id "-2" means nobody is logged in. */
public final class UserSession {
    public static final String LOGGED_OUT_ID = "-2";
    private static final UserSession instance = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return instance;
    }

    private static SharedPreferences preferences() {
        return AppUtils.getAppPreferences(Appx.appContext);
    }

    public String getUserId() {
        return preferences().getString("USER_ID", LOGGED_OUT_ID);
    }

    public String getToken() {
        return preferences().getString("TOKEN", "");
    }

    public String getName() {
        return preferences().getString("NAME", "");
    }

    public String getAppCategory() {
        return preferences().getString("APP_CATEGORY", "");
    }

    public boolean isLoggedOut() {
        return LOGGED_OUT_ID.equals(getUserId());
    }

    public void logout() {
        preferences().edit().remove("USER_ID").remove("TOKEN").remove("NAME").remove("APP_CATEGORY")
                .remove("FIREBASE_TOKEN").apply();
    }
}
