// Stand-in for record-view's RecordButton (not served): a tap starts recording on its RecordView, the next tap ends it.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RecordButton extends Button {
    private RecordView recordView;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Record");
        // Taps toggle here; the library records only while held.
        setOnClickListener(v -> {
            if (recordView == null) return;
            if (recordView.isRecording()) recordView.finish();
            else recordView.start();
            setText(recordView.isRecording() ? "Stop" : "Record");
        });
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }
}
