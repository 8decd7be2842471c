// Stand-in for the chat voice player's view (the library is not served): plays the audio it is given with Android's MediaPlayer.
package me.jagar.chatvoiceplayerlibrary;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class VoicePlayerView extends LinearLayout {
    public SeekBar seekBar;
    public PlayerVisualizerSeekbar seekbarV;
    public ImageView imgPlay;
    public ImageView imgPause;
    public TextView txtProcess;

    private MediaPlayer mediaPlayer;
    private final TextView label;

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setText("Play voice message");
        addView(label);
        // A tap plays the audio, or pauses it while it plays.
        label.setOnClickListener(v -> {
            if (mediaPlayer == null) return;
            if (mediaPlayer.isPlaying()) mediaPlayer.pause();
            else mediaPlayer.start();
        });
    }

    /** The file or URL to play. */
    public void setAudio(String path) {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (java.io.IOException | RuntimeException e) {
            label.setText("Voice message not available");
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static String convertSecondsToHMmSs(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
