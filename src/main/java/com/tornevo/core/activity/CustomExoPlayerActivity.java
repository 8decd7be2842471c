/*
 * Reads a CustomExoPlayerBundle from the "model" extra, shows its title above a VideoView, and
 * starts playing its url at once.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.tornevo.core.model.CustomExoPlayerBundle;

/** Plays a video (extra "model": a CustomExoPlayerBundle) under its title. */
public class CustomExoPlayerActivity extends CustomAppCompatActivity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required, since its title and url are read straight away.
        CustomExoPlayerBundle model = (CustomExoPlayerBundle) getIntent().getSerializableExtra("model");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(model.title);
        content.addView(title);
        videoView = new VideoView(this);
        // The video view takes the full width and the height its video asks for.
        content.addView(videoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(content);
        videoView.setVideoURI(Uri.parse(model.url));
        // start can be called before the video is prepared, and VideoView begins playback once
        // preparation completes.
        videoView.start();
    }
}
