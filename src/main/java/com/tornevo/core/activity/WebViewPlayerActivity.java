package com.tornevo.core.activity;

import com.tornevo.core.model.VideoDownloadQuality;

import app.dispatch.TaskDispatcher;

/** A video class's player screen; a chosen quality is downloaded through TaskDispatcher tag 10. */
public class WebViewPlayerActivity extends LessonPlayerActivity {
    @Override
    protected Runnable downloadTask(VideoDownloadQuality quality) {
        // Tag 10. Here the video id comes before the activity.
        return new TaskDispatcher(video.id, this, quality, 10);
    }

    public static void startDownload(String videoId, WebViewPlayerActivity activity, VideoDownloadQuality quality) {
        // This reads activity.status, so the activity must already be created.
        download(activity, activity.status, videoId, quality);
    }
}
