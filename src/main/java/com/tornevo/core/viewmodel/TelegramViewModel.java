package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.listener.TelegramListener;
import network.ApiClient;

/** A course's Telegram and WhatsApp groups. */
public class TelegramViewModel extends ViewModel {
    /** Hands the groups on, or tells that there are none (also when the call fails). */
    public void fetch(TelegramListener listener, String courseId, String type) {
        ApiClient.getInstance().createService().getTelegramLinks(courseId, type).enqueue(new ApiCallback<>(
                groups -> {
                    // An empty list and a failed call both end in showNoData.
                    if (groups.isEmpty()) listener.showNoData();
                    else listener.showTelegramList(groups);
                },
                listener::showNoData));
    }
}
