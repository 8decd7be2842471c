package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import network.ApiClient;

/** The YouTube key calls. */
public class YoutubeViewModel extends ViewModel {
    /** Reports a key's remaining quota ("0" when YouTube refused it). */
    public void postYoutubeQuota(String key, String quota) {
        // The answer is ignored and nothing calls back, so the caller never learns whether the
        // report arrived.
        ApiClient.getInstance().createService().postYoutubeQuota(key, quota).enqueue(new ApiCallback<>(answer -> { }, () -> { }));
    }

    /** The first YouTube key that still has quota, or onNone when there is none. */
    public void nextYoutubeKey(java.util.function.Consumer<String> onKey, Runnable onNone) {
        // onNone is also handed to ApiCallback as its second callback.
        ApiClient.getInstance().createService().getYoutubeKeys().enqueue(new ApiCallback<>(keys -> {
            // Only the first key is read; an empty array runs onNone.
            if (keys.size() == 0) onNone.run();
            else onKey.accept(keys.get(0).getAsJsonObject().get("key").getAsString());
        }, onNone));
    }
}
