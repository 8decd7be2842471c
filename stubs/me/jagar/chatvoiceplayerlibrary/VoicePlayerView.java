// Shell for the chat voice player's view (the library is not served; library inner work).
package me.jagar.chatvoiceplayerlibrary;

import android.content.Context;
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

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static String convertSecondsToHMmSs(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
