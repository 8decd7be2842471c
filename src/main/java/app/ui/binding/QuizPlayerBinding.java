/*
 * Builds the quiz player's view tree in code rather than from a layout. A vertical root holds a
 * horizontal progress bar, the loading row, and a scroll view with the questions, the submit
 * button and a spinner. The fields expose those parts for the player to fill and toggle.
 */
package app.ui.binding;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The quiz player's views: the answered-questions bar, the loading row shown until the questions
 * come, the questions, the submit button and the spinner shown while the answers are sent.
 */
public final class QuizPlayerBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final LinearLayout loadingLayout;
    public final LinearLayout questionsLayout;
    public final Button submitButton;
    public final ProgressBar progressView;

    public QuizPlayerBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar takes the full width and its own
        // height.
        root.addView(progressBar, new LinearLayout.LayoutParams(-1, -2));
        // The loading row keeps LinearLayout's default horizontal orientation, so its spinner sits
        // centred beside the text.
        loadingLayout = new LinearLayout(context);
        loadingLayout.setGravity(Gravity.CENTER);
        loadingLayout.addView(new ProgressBar(context));
        TextView loading = new TextView(context);
        loading.setText("Loading questions…");
        loadingLayout.addView(loading);
        root.addView(loadingLayout, new LinearLayout.LayoutParams(-1, -2));
        ScrollView scroll = new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels.
        content.setPadding(32, 16, 32, 32);
        questionsLayout = new LinearLayout(context);
        questionsLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(questionsLayout);
        submitButton = new Button(context);
        submitButton.setText("Submit");
        content.addView(submitButton);
        progressView = new ProgressBar(context);
        progressView.setEnabled(false);
        content.addView(progressView);
        scroll.addView(content);
        // A height of 0 with weight 1 makes the scroll view take all the height left after the bar
        // and the loading row.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
    }
}
