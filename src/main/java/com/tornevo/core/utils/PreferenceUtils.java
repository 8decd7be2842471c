/*
 * Wraps the app's preference file; each getInstance call builds a new wrapper around the
 * preferences that AppUtils returns for the app context.
 */
package com.tornevo.core.utils;

import android.content.SharedPreferences;

import com.tornevo.core.Appx;

/** The app's preference file. */
public final class PreferenceUtils {
    public final SharedPreferences preferences;

    private PreferenceUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceUtils getInstance() {
        return new PreferenceUtils(AppUtils.getAppPreferences(Appx.appContext));
    }
}
