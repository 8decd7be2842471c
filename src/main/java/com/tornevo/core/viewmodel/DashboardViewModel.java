/*
 * Runs the start-up chain of the first screen: the version call, then the configuration call, then
 * moveOn, which either posts "2" on nextActivity or fetches the user's categories for the
 * listener. A failed call still leads to the next step, so moveOn runs with whatever configuration
 * AppConfig holds. The other methods are single backend calls whose answers go to a listener on
 * the main thread or into the app preferences.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.UserSession;

import app.poll.AppConfig;
import listeners.DashboardListener;
import listeners.UserCategoryListener;
import network.ApiClient;
import network.ApiService;

/**
 * The start-up calls of the first screen. The version check loads the configuration and then
 * posts "2" to moveToNextActivity, or, where the configuration asks for the category check of a
 * logged-in user, hands the user's categories to the screen instead.
 */
public class DashboardViewModel extends AndroidViewModel {
    private final MutableLiveData<String> nextActivity = new MutableLiveData<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    /**
     * Held from versionCheck until removeVersionListener; typed Object, so moveOn only uses it
     * when it is a UserCategoryListener.
     */
    private Object versionListener;

    public DashboardViewModel(@NonNull Application application) {
        super(application);
        preferences = AppUtils.getAppPreferences(application);
        // Restores the configuration cached by loadConfiguration; with no cached value Gson gives
        // null, and moveOn then skips the category check.
        if (!AppConfig.isConfigurationLoaded()) {
            AppConfig.setConfiguration(gson.fromJson(preferences.getString("CONFIGURATION", null), ConfigurationModel.class));
        }
    }

    private static ApiService api() {
        return ApiClient.getInstance().createService();
    }

    public ConfigurationModel getConfigurationModel() {
        return AppConfig.getConfiguration();
    }

    public LiveData<String> moveToNextActivity() {
        return nextActivity;
    }

    public void removeVersionListener() {
        versionListener = null;
    }

    public void versionCheck(Object listener) {
        versionListener = listener;
        // Success and failure both lead to loadConfiguration; only success stores the latest
        // version.
        api().getVersion().enqueue(new ApiCallback<>(
                version -> {
                    preferences.edit().putString("LATEST_VERSION", version.getVersion()).apply();
                    loadConfiguration();
                },
                this::loadConfiguration));
    }

    private void loadConfiguration() {
        // On failure moveOn still runs, using the configuration already in AppConfig.
        api().getConfiguration().enqueue(new ApiCallback<>(
                configuration -> {
                    // Cached so that the constructor of a later instance can restore it when
                    // AppConfig holds none.
                    preferences.edit().putString("CONFIGURATION", gson.toJson(configuration)).apply();
                    AppConfig.setConfiguration(configuration);
                    moveOn();
                },
                this::moveOn));
    }

    private void moveOn() {
        ConfigurationModel configuration = AppConfig.getConfiguration();
        // The check is on only when the basic section exists and CATEGORY_CHECK is exactly "1".
        boolean categoryCheck = configuration != null && configuration.getBasic() != null
                && "1".equals(configuration.getBasic().getCATEGORY_CHECK());
        // All three must hold, otherwise the screen moves on at once. A failed categories call
        // also posts "2", while a successful one posts nothing and leaves the next step to the
        // listener.
        if (categoryCheck && !UserSession.getInstance().isLoggedOut() && versionListener instanceof UserCategoryListener) {
            api().getUserAppCategories().enqueue(new ApiCallback<>(
                    categories -> onMain(() -> {
                        // Checked again on the main thread because removeVersionListener may have
                        // cleared the field while the call ran.
                        if (versionListener instanceof UserCategoryListener) {
                            ((UserCategoryListener) versionListener).setUserAppCategories(categories);
                        }
                    }),
                    () -> nextActivity.postValue("2")));
        } else {
            nextActivity.postValue("2");
        }
    }

    public void getFirebaseToken(DashboardListener listener) {
        api().getFirebaseToken().enqueue(new ApiCallback<>(
                token -> onMain(() -> listener.setFirebaseToken(token)), () -> { }));
    }

    /** Tells the backend whether the device has developer options on. */
    public boolean isDevelopmentSettingsEnabled(Activity activity) {
        // Reads the global setting, counting a missing value as off; the report to the backend is
        // sent without waiting, and its answer is ignored.
        boolean enabled = Settings.Global.getInt(activity.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        api().sendDeveloperOptions(enabled ? "1" : "0").enqueue(new ApiCallback<>(answer -> { }, () -> { }));
        return enabled;
    }

    /**
     * The tiles answer is stored as text under TILES_JSON; a failure leaves the earlier value in
     * place.
     */
    public void getTilesJson() {
        api().getTiles().enqueue(new ApiCallback<>(
                tiles -> preferences.edit().putString("TILES_JSON", tiles.toString()).apply(), () -> { }));
    }

    private void onMain(Runnable runnable) {
        mainThread.post(runnable);
    }

    /** Turns the user's like of the item on or off; the listener gets the new count. */
    public void getUpdateLikeCount(listeners.LikeListener listener, String itemId, String type) {
        // The answer must carry likes as an integer and liked as a boolean; both go to the
        // listener on the main thread, and failures are dropped.
        api().toggleLike(itemId, type).enqueue(new ApiCallback<>(
                answer -> onMain(() -> listener.setLikes(answer.get("likes").getAsInt(), answer.get("liked").getAsBoolean())), () -> { }));
    }
}
