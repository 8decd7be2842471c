/*
 * Reads and writes the logged-in user's details through a single shared instance, fetching the
 * app's preference file anew on every call rather than holding it. Logging out removes the id, so
 * the id falls back to LOGGED_OUT_ID and isLoggedOut turns true.
 */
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
        // With no stored id this returns LOGGED_OUT_ID, which is how a fresh install counts as
        // logged out.
        return preferences().getString("USER_ID", LOGGED_OUT_ID);
    }

    public String getToken() {
        return preferences().getString("TOKEN", "");
    }

    public String getName() {
        return preferences().getString("NAME", "");
    }

    public String getEmail() {
        return preferences().getString("EMAIL", "");
    }

    public String getPhone() {
        return preferences().getString("PHONE", "");
    }

    public String getProfilePicture() {
        return preferences().getString("PROFILE_PICTURE", "");
    }

    /** The name is also kept under "name" in the default preferences, where the profile screen reads it. */
    public void setUserName(String name) {
        preferences().edit().putString("NAME", name).apply();
        android.preference.PreferenceManager.getDefaultSharedPreferences(Appx.appContext).edit().putString("name", name).apply();
    }

    public void setUserEmail(String email) {
        preferences().edit().putString("EMAIL", email).apply();
    }

    public String getAppCategory() {
        return preferences().getString("APP_CATEGORY", "");
    }

    public boolean isLoggedOut() {
        return LOGGED_OUT_ID.equals(getUserId());
    }

    public void logout() {
        // Removes the id, token, name, category and Firebase token in one apply; email, phone and
        // picture stay, and the name under "name" in the default preferences is not touched.
        preferences().edit().remove("USER_ID").remove("TOKEN").remove("NAME").remove("APP_CATEGORY")
                .remove("FIREBASE_TOKEN").apply();
    }
}
