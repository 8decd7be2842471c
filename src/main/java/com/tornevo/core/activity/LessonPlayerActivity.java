/*
 * Builds a video class's screen from the YoutubeClassModel in the extra "video", and downloads
 * lessons for offline use. Subclasses supply only downloadTask, which each quality button runs.
 * The static download method, reached through the startDownload methods, queues the zip with Fetch
 * and reports progress in a status TextView. When the download completes, it hands the zip to the
 * shared UNZIP helper to unpack. A class with a youtubeId plays in a YoutubeVideoFragment, and any
 * other class plays in an ExoPlayer PlayerView.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.Request;
import com.tornevo.core.R;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.model.YoutubeClassModel;
import com.tornevo.core.utils.AppUtils;

import java.io.File;

import app.download.DownloadUnzipHelper;
import app.offline.OfflineItem;
import app.ui.YoutubeVideoFragment;
import download.DownloadBar;
import listeners.DownloadCallback;

/**
 * A video class's screen: its player, a button per download quality (each screen starts the
 * download through its own TaskDispatcher tag), and for a class with notes their download bar.
 */
public abstract class LessonPlayerActivity extends CustomAppCompatActivity implements DownloadCallback {
    /** The app's one unpacking manager, so that an archive is unpacked once at a time. */
    public static final DownloadUnzipHelper UNZIP = new DownloadUnzipHelper(22);
    public YoutubeClassModel video;
    public TextView status;

    /** The task that starts the download of this quality (a TaskDispatcher of this screen's tag). */
    protected abstract Runnable downloadTask(VideoDownloadQuality quality);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must hold a YoutubeClassModel, because the title, player choice, quality
        // buttons and notes all read this one object.
        video = (YoutubeClassModel) getIntent().getSerializableExtra("video");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(video.title);
        layout.addView(title);
        FrameLayout player = new FrameLayout(this);
        player.setId(R.id.video_player);
        layout.addView(player);
        // Without a youtubeId, the class plays from its url in a PlayerView whose content
        // description carries that url.
        if (video.youtubeId == null) {
            PlayerView playerView = new PlayerView(this);
            playerView.setContentDescription(video.url);
            player.addView(playerView);
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.video_player, YoutubeVideoFragment.newInstance(video.youtubeId)).commit();
        }
        // Without a qualities list, no download buttons are shown. Each button's label is the
        // video_download_quality string filled with that quality's name.
        if (video.qualities != null) {
            for (VideoDownloadQuality quality : video.qualities) {
                Button button = new Button(this);
                button.setText(getString(R.string.video_download_quality, quality.quality));
                // A click already runs on the UI thread, so runOnUiThread runs the task at once
                // instead of posting it.
                button.setOnClickListener(v -> runOnUiThread(downloadTask(quality)));
                layout.addView(button);
            }
        }
        status = new TextView(this);
        layout.addView(status);
        // Notes are offered only for a class that plays from its own url. The notes are fetched
        // from the base URL plus that url and saved under the url's last path segment, so a url
        // "notes/a.pdf" saves as "a.pdf".
        if (video.url != null && video.youtubeId == null) {
            ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            TextView progressText = new TextView(this);
            DownloadBar notes = new DownloadBar(this, this, progress, progressText);
            Button button = new Button(this);
            button.setText(R.string.video_notes_download);
            button.setOnClickListener(v -> notes.download(AppUtils.getBaseUrl() + video.url, new File(video.url).getName()));
            layout.addView(button);
            layout.addView(progress);
            layout.addView(progressText);
        }
        setContentView(layout);
    }

    /**
     * DownloadBar reports a finished notes download here, and the status line names the saved
     * file.
     */
    @Override
    public void onDownloaded(File file, String url) {
        status.setText(getString(R.string.video_saved, file.getName()));
    }

    /** Downloads a lesson at a quality into files/videos and unpacks it into files/offline. */
    public static void download(Activity activity, TextView status, String videoId, VideoDownloadQuality quality) {
        // The zip and the unpacked folder share one name: the video id and the quality joined by a
        // dash. For example, id "42" at quality "720p" gives files/videos/42-720p.zip and
        // files/offline/42-720p.
        String name = videoId + "-" + quality.quality;
        File zip = new File(activity.getFilesDir(), "videos/" + name + ".zip");
        File dir = new File(activity.getFilesDir(), "offline/" + name);
        Fetch fetch = Fetch.Impl.getInstance(new FetchConfiguration.Builder(activity).build());
        // Progress, completion and errors reach the status line only through this listener.
        fetch.addListener(new AbstractFetchListener() {
            @Override
            public void onProgress(Download download, long eta, long speed) {
                status.setText(activity.getString(R.string.video_downloading, quality.quality, download.getProgress()));
            }

            @Override
            public void onCompleted(Download download) {
                status.setText(activity.getString(R.string.video_unpacking, quality.quality));
                // The target folder is created before extraction so the helper has somewhere to
                // write. The callback then shows video_ready with the name, or
                // video_unpack_failed.
                dir.mkdirs();
                UNZIP.startExtraction(zip, dir, (success, item) -> status.setText(success
                        ? activity.getString(R.string.video_ready, name) : activity.getString(R.string.video_unpack_failed)), new OfflineItem(), activity);
            }

            @Override
            public void onError(Download download, Throwable throwable) {
                status.setText(R.string.download_failed);
            }
        });
        // The request downloads the quality's url, relative to the base URL, straight into the zip
        // path. Nothing more happens until the listener hears back.
        fetch.enqueue(new Request(AppUtils.getBaseUrl() + quality.url, zip.getPath()));
    }
}
