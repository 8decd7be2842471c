package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import listener.ListListener;
import network.ApiClient;

/** Loads the feed of a category ("-1" for all) from the given offset. */
public class FeedViewModel extends ViewModel {
    public void getFeed(String categoryId, ListListener listener, boolean allCategories, int offset, String feedType) {
        // Sends "0", meaning the preferences have not changed since the last load.
        fetch(categoryId, listener, offset, feedType, "0");
    }

    /** The same feed, telling the backend that the user's preferences changed since the last load. */
    public void getFeedOnPreferenceChanges(String categoryId, ListListener listener, boolean allCategories, int offset, String feedType) {
        fetch(categoryId, listener, offset, feedType, "1");
    }

    private void fetch(String categoryId, ListListener listener, int offset, String feedType, String preferenceChanged) {
        // Both entry points differ only in this flag, and results and failures go to the same
        // listener methods.
        ApiClient.getInstance().createService().getFeed(categoryId, feedType, offset, preferenceChanged)
                .enqueue(new ApiCallback<>(listener::setItems, listener::setLayoutForNoConnection));
    }
}
