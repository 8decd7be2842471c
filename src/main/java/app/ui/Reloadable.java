package app.ui;

/** A screen that loads its content again when asked (pull to refresh). */
public interface Reloadable {
    /**
     * This is the only method a screen must provide.
     */
    void refreshData();

    // The views and data of a video-class list, which ActionRowBinding fills; such a list overrides them.
    default androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefresh() { return null; }

    /**
     * These defaults return null or do nothing, so a caller must handle null for a screen that
     * does not override them.
     */
    default android.widget.TextView getMessageText() { return null; }

    default android.view.View getEmptyView() { return null; }

    default android.view.View getLoadingView() { return null; }

    default androidx.recyclerview.widget.RecyclerView getRecyclerView() { return null; }

    default android.app.Activity getHostActivity() { return null; }

    default android.content.Context getAppContext() { return null; }

    default android.content.Context currentContext() { return null; }

    default java.util.List<com.tornevo.core.model.YoutubeClassModel> getVideos() { return null; }

    default void setVideos(java.util.List<com.tornevo.core.model.YoutubeClassModel> videos) { }

    default com.tornevo.core.adapter.YoutubeClassAdapter getAdapter() { return null; }

    default void setAdapter(com.tornevo.core.adapter.YoutubeClassAdapter adapter) { }

    default void logout() { }
}
