package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import network.ApiClient;

/** The YouTube key calls. */
public class YoutubeViewModel extends ViewModel {
    /** Reports a key's remaining quota ("0" when YouTube refused it). */
    public void postYoutubeQuota(String key, String quota) {
        ApiClient.getInstance().createService().postYoutubeQuota(key, quota).enqueue(new ApiCallback<>(answer -> { }, () -> { }));
    }
}
