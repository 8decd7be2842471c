// Shell for AndroidX data binding's TextViewBindingAdapter under a minified name.
package app.support;

import android.widget.TextView;

public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        // Null versus empty text still calls setText here; the library skips it.
        if (!String.valueOf(text).contentEquals(view.getText())) view.setText(text);
    }
}
