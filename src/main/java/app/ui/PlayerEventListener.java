/*
 * Mirrors YouTube playback state onto the holder's play overlay. The overlay is shown when
 * playback pauses or stops and hidden while it plays; buffering and seeks leave it as it is.
 */
package app.ui;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

public final class PlayerEventListener implements YouTubePlayer.PlaybackEventListener {
    /**
     * Each event reaches the overlay through owner.host, so the host and its playOverlay must
     * exist before events arrive.
     */
    public final VideoPlayerHolder owner;

    public PlayerEventListener(VideoPlayerHolder videoPlayerHolder) {
        this.owner = videoPlayerHolder;
    }

    @Override
    public final void onBuffering(boolean isBuffering) {
    }

    @Override
    public final void onPaused() {
        this.owner.host.playOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPlaying() {
        this.owner.host.playOverlay.setVisibility(View.GONE);
    }

    @Override
    public final void onSeekTo(int position) {
    }

    @Override
    public final void onStopped() {
        this.owner.host.playOverlay.setVisibility(View.VISIBLE);
    }
}
