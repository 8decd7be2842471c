// Stand-in for the YouTube Android Player API's YouTubePlayerView (not served): holds the cued video and reports play and pause to the listener.
package com.google.android.youtube.player;

import android.content.Context;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider, YouTubePlayer {
    public String videoId;
    private boolean playing;
    private PlaybackEventListener listener;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    /**
     * Succeeds at once, with no key check; the real view connects first.
     */
    public void initialize(String developerKey, OnInitializedListener listener) {
        listener.onInitializationSuccess(this, this, false);
    }

    public void cueVideo(String videoId) {
        this.videoId = videoId;
        setText("YouTube " + videoId);
    }

    public void play() {
        playing = true;
        if (listener != null) listener.onPlaying();
    }

    public void pause() {
        playing = false;
        if (listener != null) listener.onPaused();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaybackEventListener(PlaybackEventListener listener) {
        this.listener = listener;
    }
}
