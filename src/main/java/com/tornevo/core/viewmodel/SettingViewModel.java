/*
 * Fetches the user's language through the shared API client and stores it in the app preferences.
 * When the call fails, nothing is written and any earlier LANGUAGE value stays as it was.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.utils.AppUtils;

import network.ApiClient;

/** The user's settings; the language is fetched from the backend and stored as LANGUAGE. */
public class SettingViewModel extends AndroidViewModel {
    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void getLanguage() {
        // The preference edit is written with apply(), so it is saved in the background and this
        // method returns before the call or the write ends.
        ApiClient.getInstance().createService().getLanguage().enqueue(new ApiCallback<>(
                answer -> AppUtils.getAppPreferences(getApplication()).edit()
                        .putString("LANGUAGE", answer.getLanguage()).apply(),
                () -> { }));
    }
}
