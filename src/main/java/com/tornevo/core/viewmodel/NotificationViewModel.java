/*
 * Keeps received notifications as one JSON list under NOTIFICATIONS in the app preferences, read
 * and written whole on each add.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import notification.NotificationData;

/** The notifications that the user received, kept as a list in the app's preferences. */
public class NotificationViewModel extends AndroidViewModel {
    private final Gson gson = new Gson();

    public NotificationViewModel(@NonNull Application application) {
        super(application);
    }

    private List<NotificationData> getNotifications() {
        List<NotificationData> list = gson.fromJson(preferences().getString("NOTIFICATIONS", null),
                new TypeToken<List<NotificationData>>() { }.getType());
        // A missing key reads as an empty list, so the first add starts a new one.
        return list == null ? new ArrayList<>() : list;
    }

    public void addNotifications(NotificationData notificationData) {
        List<NotificationData> list = getNotifications();
        // Inserted at the front, so the list runs newest first.
        list.add(0, notificationData);
        // The whole list is rewritten each time; apply saves it in the background.
        preferences().edit().putString("NOTIFICATIONS", gson.toJson(list)).apply();
    }

    private SharedPreferences preferences() {
        return AppUtils.getAppPreferences(getApplication());
    }
}
