/*
 * Loads live classes from one backend endpoint, choosing the list by a type text: navigation,
 * dance, all, new, upcoming, previous or previous_new. The course lists always start at offset
 * "0", while the navigation, dance and previous lists page by the offset given.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.ListItemModel;

import java.util.List;

import listener.ListListener;
import listener.LiveListener;
import network.ApiClient;
import network.ApiService;
import retrofit2.Call;

/** Loads the live classes: the app's, a course's, and the earlier ones of a course. */
public class LiveViewModel extends ViewModel {
    private static ApiService api() {
        return ApiClient.getInstance().createService();
    }

    /**
     * Shared path for the ListListener calls: items on success, the no-connection layout on
     * failure.
     */
    private static void items(Call<List<ListItemModel>> call, ListListener listener) {
        call.enqueue(new ApiCallback<>(listener::setItems, listener::setLayoutForNoConnection));
    }

    public void fetchNavigationLiveClasses(ListListener listener, int offset) {
        items(api().getLiveClasses("navigation", null, null, String.valueOf(offset)), listener);
    }

    public void fetchDanceLiveClasses(ListListener listener, int offset, String liveType) {
        // liveType goes in the third argument, which every other call leaves null.
        items(api().getLiveClasses("dance", null, liveType, String.valueOf(offset)), listener);
    }

    public void getLiveAndUpcomingVideos(String courseId, ListListener listener) {
        items(api().getLiveClasses("all", courseId, null, "0"), listener);
    }

    public void getNewCourseLive(String courseId, ListListener listener) {
        items(api().getLiveClasses("new", courseId, null, "0"), listener);
    }

    public void getLiveUpcomingClass(String courseId, ListListener listener) {
        items(api().getLiveClasses("upcoming", courseId, null, "0"), listener);
    }

    /**
     * isNewLive picks previous_new over previous; the answer goes to setPreviousLive instead of a
     * list listener.
     */
    public void getPreviousLiveVideos(String courseId, boolean isNewLive, LiveListener listener, String offset) {
        api().getLiveClasses(isNewLive ? "previous_new" : "previous", courseId, null, offset)
                .enqueue(new ApiCallback<>(listener::setPreviousLive, listener::setLayoutForNoConnection));
    }
}
