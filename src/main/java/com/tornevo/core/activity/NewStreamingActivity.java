package com.tornevo.core.activity;

import com.tornevo.core.model.VideoDownloadQuality;

import app.dispatch.TaskDispatcher;

/** A video class's player screen; a chosen quality is downloaded through TaskDispatcher tag 6. */
public class NewStreamingActivity extends LessonPlayerActivity {
    @Override
    protected Runnable downloadTask(VideoDownloadQuality quality) {
        // Tag 6 belongs to this screen. Each player screen passes its own tag to the same
        // TaskDispatcher.
        return new TaskDispatcher(this, video.id, quality, 6);
    }

    public static void startDownload(NewStreamingActivity activity, String videoId, VideoDownloadQuality quality) {
        // This reads activity.status, so the activity must already be created.
        download(activity, activity.status, videoId, quality);
    }
}
