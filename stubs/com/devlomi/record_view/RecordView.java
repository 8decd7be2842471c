// Stand-in for record-view's RecordView (not served): shows that a recording runs and tells its listener how it ends.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

public class RecordView extends TextView {
    private OnRecordListener listener;
    private RecordPermissionHandler permissionHandler;
    private long startedAt = -1;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public void setRecordPermissionHandler(RecordPermissionHandler handler) {
        permissionHandler = handler;
    }

    public boolean isRecording() {
        return startedAt >= 0;
    }

    /** The record button was pressed: starts once the permission handler allows it. */
    void start() {
        if (permissionHandler != null && !permissionHandler.isPermissionGranted()) return;
        startedAt = SystemClock.elapsedRealtime();
        setText("Recording…");
        if (listener != null) listener.onStart();
    }

    /** The record button was let go: a recording under a second counts as none. */
    void finish() {
        long time = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        setText("");
        if (listener == null) return;
        if (time < 1000) listener.onLessThanSecond();
        else listener.onFinish(time, false);
    }
}
