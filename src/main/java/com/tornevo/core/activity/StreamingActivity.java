package com.tornevo.core.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tornevo.core.R;

/**
 * Plays a stream, such as a doubt's audio, with Android's MediaPlayer. What to play is set in the
 * static fields before the activity starts; with closeWhenEnded set, the screen closes when playback ends.
 */
public class StreamingActivity extends AppCompatActivity {
    /**
     * These statics keep their values between launches until they are reassigned, so set all of
     * them before each start.
     */
    public static String url = "";
    public static String pdf = "";
    public static String title = "";
    public static boolean closeWhenEnded;
    public static boolean isLive;

    public MediaPlayer player;
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView name = new TextView(this);
        // With no title, the URL is shown instead.
        name.setText(title == null || title.isEmpty() ? url : title);
        status = new TextView(this);
        status.setText(R.string.streaming_loading);
        layout.addView(name);
        layout.addView(status);
        setContentView(layout);

        player = new MediaPlayer();
        // prepareAsync returns at once, and playback starts only when this listener fires.
        player.setOnPreparedListener(mp -> {
            mp.start();
            status.setText(R.string.streaming_playing);
        });
        player.setOnCompletionListener(mp -> {
            status.setText(R.string.streaming_ended);
            // With closeWhenEnded false, the screen stays open showing the ended status.
            if (closeWhenEnded) finish();
        });
        // Only a data source that cannot be set is caught here. Errors during asynchronous
        // preparation do not reach this catch.
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            status.setText(R.string.streaming_failed);
        }
    }

    /** Downloads a lesson at a quality for offline viewing (TaskDispatcher tag 8). */
    public static void startDownload(StreamingActivity activity, String videoId, com.tornevo.core.model.VideoDownloadQuality quality) {
        // status is created in onCreate, so call this only after the activity has been created.
        LessonPlayerActivity.download(activity, activity.status, videoId, quality);
    }

    @Override
    protected void onDestroy() {
        // This frees the native player, which onCreate always creates before this can run.
        player.release();
        super.onDestroy();
    }
}
