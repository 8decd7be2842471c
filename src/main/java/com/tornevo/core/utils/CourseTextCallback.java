package com.tornevo.core.utils;

import android.content.Context;
import android.widget.TextView;

/** The "more" of a shortened course description: shows the whole text. */
public class CourseTextCallback {
    private final Context context;
    private final TextView textView;

    public CourseTextCallback(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public void showFullText(String text) {
        // The shortened text is replaced in the same view, so no new screen opens.
        textView.setText(text);
    }
}
