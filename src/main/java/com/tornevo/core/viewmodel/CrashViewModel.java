/*
 * Reads the stored language from the app's preferences through the Application context, falling
 * back to "en" when none is stored.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.utils.AppUtils;

/** What crash and warning messages need; the stored language. */
public class CrashViewModel extends AndroidViewModel {
    public CrashViewModel(@NonNull Application application) {
        super(application);
    }

    public String getLanguage() {
        return AppUtils.getAppPreferences(getApplication()).getString("LANGUAGE", "en");
    }
}
