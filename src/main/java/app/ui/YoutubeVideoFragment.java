/*
 * Plays one video by id. onCreateView builds the player view and a play overlay, then retry takes
 * a YouTube key from the view model and asks the videos endpoint about the video with that key.
 * Every answer goes to ActionRowBinding kind 5. Only a successful one initializes the player with
 * the key, after which VideoPlayerHolder stores the player, hooks its playback events and cues the
 * video.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.viewmodel.YoutubeViewModel;

import app.handlers.ActionRowBinding;
import network.ResponseHelper;
import network.YoutubeApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A class's YouTube player, set up once ActionRowBinding kind 5 found a key YouTube accepts. */
public class YoutubeVideoFragment extends BaseFragment {
    public String apiKey;
    public String videoId;
    public YoutubeViewModel viewModel;
    public YouTubePlayerView playerView;
    public YouTubePlayer player;
    public TextView playOverlay;

    public static YoutubeVideoFragment newInstance(String videoId) {
        YoutubeVideoFragment fragment = new YoutubeVideoFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments; onCreateView reads it back into videoId before retry needs it.
        arguments.putString("videoId", videoId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoId = getArguments().getString("videoId");
        viewModel = new ViewModelProvider(this).get(YoutubeViewModel.class);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        playerView = new YouTubePlayerView(getContext());
        // A tap on the player pauses and a tap on the overlay plays; both do nothing until
        // VideoPlayerHolder has set player.
        playerView.setOnClickListener(v -> { if (player != null) player.pause(); });
        playOverlay = new TextView(getContext());
        playOverlay.setText(R.string.video_play);
        playOverlay.setOnClickListener(v -> { if (player != null) player.play(); });
        layout.addView(playerView);
        layout.addView(playOverlay);
        retry();
        return layout;
    }

    /** Checks the next key with quota on this video. */
    public void retry() {
        // When the view model offers no key, the second callback only sets the no-key text on the
        // overlay and no request is made.
        viewModel.nextYoutubeKey(key -> {
            apiKey = key;
            ResponseHelper.getYoutubeInstance();
            ActionRowBinding keyCheck = new ActionRowBinding(this, 5);
            ResponseHelper.youtubeRetrofit.create(YoutubeApi.class).getVideos("snippet", videoId, key).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Posted to the main looper so the key check and the player setup run on the
                    // UI thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        keyCheck.onResponse((Call) call, (Response) response);
                        // isAdded keeps a reply that arrives after the fragment left its activity
                        // from initializing a player view no longer shown.
                        if (response.isSuccessful() && isAdded()) playerView.initialize(apiKey, new VideoPlayerHolder(YoutubeVideoFragment.this));
                    });
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    keyCheck.onFailure((Call) call, t);
                }
            });
        }, () -> playOverlay.setText(R.string.video_no_key));
    }
}
