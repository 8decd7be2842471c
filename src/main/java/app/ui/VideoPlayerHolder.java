package app.ui;

import com.google.android.youtube.player.YouTubePlayer;

/** Sets up a class's YouTube player once it is ready: the play overlay follows its playback. */
public final class VideoPlayerHolder implements YouTubePlayer.OnInitializedListener {
    public final YoutubeVideoFragment host;

    public VideoPlayerHolder(YoutubeVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // The player is stored on the host first, so later code can reach it.
        host.player = player;
        player.setPlaybackEventListener(new PlayerEventListener(this));
        // cueVideo loads the video without starting it. host.videoId must already be set.
        player.cueVideo(host.videoId);
    }
}
