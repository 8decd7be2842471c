package text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tornevo.core.utils.CourseTextCallback;

/** Log calls of the root checks, and shortened texts with a "more" link. */
public final class TextTruncator {
    private TextTruncator() {
    }

    public static void verbose() {
        Log.v("TextTruncator", "check matched");
    }

    public static void error(String message) {
        Log.e("TextTruncator", message);
    }

    /**
     * Shows the first length characters of text; when truncated, they end in "... more", and a tap
     * on "more" has the callback show the whole text.
     */
    public static void setTruncatedText(TextView textView, String text, int length, boolean truncated, CourseTextCallback callback) {
        // When the text is not truncated, it is shown whole and length is not used.
        if (!truncated) {
            textView.setText(text);
            return;
        }
        // length must lie between 0 and text.length(), or substring throws. For example, length
        // 100 of a 250-character text shows 100 characters followed by "... more".
        SpannableStringBuilder shown = new SpannableStringBuilder(text.substring(0, length)).append("... ");
        // Marks where "more" begins, so only that word becomes the link.
        int start = shown.length();
        shown.append("more");
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                callback.showFullText(text);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(shown);
        // Without LinkMovementMethod, the span is drawn but taps on it do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
