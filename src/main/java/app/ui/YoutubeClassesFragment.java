/*
 * Builds a screen in code with a channel line, a message text, a progress bar and a
 * pull-to-refresh list. On creation it starts two independent loads. refreshData fetches the video
 * classes and hands the answer to ActionRowBinding kind 4. reload takes a YouTube key from the
 * view model, reads the channel, then reads its uploads playlist and lists the upload titles under
 * the channel title. YouTube answers are posted to the main looper before they touch views. The
 * overridden getters and setters expose the views, the video list and the adapter.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.adapter.YoutubeClassAdapter;
import com.tornevo.core.model.ChannelDataResponse;
import com.tornevo.core.model.YoutubeClassModel;
import com.tornevo.core.viewmodel.YoutubeViewModel;

import java.util.List;

import app.handlers.ActionRowBinding;
import app.ui.binding.YoutubeRequestHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import network.ApiClient;
import network.ResponseHelper;
import network.YoutubeApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The video classes (ActionRowBinding fills the list) under the YouTube channel and its uploads,
 * read with a key YouTube accepts (YoutubeRequestHandler kind 2 reports a refused one).
 */
public class YoutubeClassesFragment extends YoutubePlayerFragment implements Reloadable {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView messageText;
    public TextView channelText;
    public ProgressBar loadingView;
    public List<YoutubeClassModel> videos;
    public YoutubeClassAdapter adapter;
    /**
     * Main-looper handler: both YouTube answers are posted through it so that text updates run on
     * the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before reload runs at the end of this method, since reload calls
        // viewModel.nextYoutubeKey.
        viewModel = new ViewModelProvider(this).get(YoutubeViewModel.class);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        channelText = new TextView(getContext());
        messageText = new TextView(getContext());
        messageText.setVisibility(View.GONE);
        loadingView = new ProgressBar(getContext());
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefresh = new SwipeRefreshLayout(getContext());
        swipeRefresh.addView(recyclerView);
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 4));
        layout.addView(channelText);
        layout.addView(messageText);
        layout.addView(loadingView);
        // -1 is MATCH_PARENT for both sides, so the refresh layout takes the full width and the
        // height left under the other views.
        layout.addView(swipeRefresh, new LinearLayout.LayoutParams(-1, -1));
        refreshData();
        reload();
        return layout;
    }

    @Override
    public void refreshData() {
        ApiClient.getInstance().createService().getVideoClasses().enqueue(network.MainThreadCallback.wrap(new ActionRowBinding(this, 4)));
    }

    /** Reads the channel and its uploads with the next key that has quota. */
    @Override
    public void reload() {
        // The first callback receives a key; the second only sets the no-key text on the channel
        // line and starts no request.
        viewModel.nextYoutubeKey(key -> {
            youtubeKey = key;
            // Called before ResponseHelper.youtubeRetrofit is read; its return value is not used.
            ResponseHelper.getYoutubeInstance();
            YoutubeApi api = ResponseHelper.youtubeRetrofit.create(YoutubeApi.class);
            // getChannels is a Kotlin suspend function, so from Java it takes this Continuation as
            // its last argument, and a suspended call answers through resumeWith.
            Continuation<Response<ChannelDataResponse>> answer = new Continuation<Response<ChannelDataResponse>>() {
                @Override
                public CoroutineContext getContext() {
                    // The context has no dispatcher, so resumeWith runs on whatever thread
                    // completes the call.
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                    // A failed call resumes with a Kotlin failure wrapper, not a Response, so
                    // failures stop here and the channel line stays as it was.
                    if (result instanceof Response) main.post(() -> channelAnswered(api, (Response<ChannelDataResponse>) result));
                }
            };
            // A call that is answered before it suspends returns its answer here instead of resuming.
            Object direct = api.getChannels("snippet,contentDetails", true, "Bearer " + key, answer);
            // Feeding that value to the same resumeWith gives one path to channelAnswered either
            // way.
            if (direct != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) answer.resumeWith(direct);
        }, () -> channelText.setText(R.string.video_no_key));
    }

    private void channelAnswered(YoutubeApi api, Response<ChannelDataResponse> response) {
        // YoutubeRequestHandler kind 2 sees every answer first, refused ones included, before the
        // checks below.
        new YoutubeRequestHandler(this, 2).onResponse(null, response);
        // isSuccessful is tested first, so body() is only read on a successful answer; a channel
        // list with no items also ends here, and only its first channel is used after.
        if (!response.isSuccessful() || response.body().items.isEmpty()) return;
        JsonObject channel = response.body().items.get(0);
        String title = channel.getAsJsonObject("snippet").get("title").getAsString();
        channelText.setText(title);
        String uploads = channel.getAsJsonObject("contentDetails").getAsJsonObject("relatedPlaylists").get("uploads").getAsString();
        api.getPlaylistItems("snippet", uploads, youtubeKey).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> items) {
                if (!items.isSuccessful()) return;
                // Starts with the channel title and adds each upload title on its own line: a
                // channel "A" with uploads "x" and "y" gives "A\nx\ny".
                StringBuilder text = new StringBuilder(title);
                for (JsonElement item : items.body().getAsJsonArray("items")) {
                    text.append("\n").append(item.getAsJsonObject().getAsJsonObject("snippet").get("title").getAsString());
                }
                main.post(() -> channelText.setText(text));
            }

            // A failed playlist read leaves the channel line at the bare title.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    @Override
    public SwipeRefreshLayout getSwipeRefresh() { return swipeRefresh; }

    @Override
    public TextView getMessageText() { return messageText; }

    /**
     * The empty view and the message text are the same TextView.
     */
    @Override
    public View getEmptyView() { return messageText; }

    @Override
    public View getLoadingView() { return loadingView; }

    @Override
    public RecyclerView getRecyclerView() { return recyclerView; }

    @Override
    public Activity getHostActivity() { return getActivity(); }

    /**
     * Needs the fragment attached, since getContext() is read directly.
     */
    @Override
    public Context getAppContext() { return getContext().getApplicationContext(); }

    @Override
    public Context currentContext() { return getActivity(); }

    @Override
    public List<YoutubeClassModel> getVideos() { return videos; }

    @Override
    public void setVideos(List<YoutubeClassModel> videos) { this.videos = videos; }

    @Override
    public YoutubeClassAdapter getAdapter() { return adapter; }

    @Override
    public void setAdapter(YoutubeClassAdapter adapter) { this.adapter = adapter; }
}
