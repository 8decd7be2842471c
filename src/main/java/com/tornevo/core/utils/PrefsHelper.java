package com.tornevo.core.utils;

import android.content.SharedPreferences;

import com.tornevo.core.Appx;

/** The user's profile details kept in the app's preferences. */
public class PrefsHelper {
    public final SharedPreferences preferences = AppUtils.getAppPreferences(Appx.appContext);
    /**
     * One editor is shared, and each setter applies at once, writing to disk in the background.
     */
    public final SharedPreferences.Editor editor = preferences.edit();

    public void setInfoOne(String value) {
        editor.putString("info_1", value).apply();
    }

    public void setState(String value) {
        editor.putString("state", value).apply();
    }

    /** The language the user chose, or null. */
    public String getSelection() {
        return preferences.getString("selection", null);
    }
}
