// Shell for AndroidX core's FontCallback under a made-up name.
package font;

public interface FontListener {
    void onFontRetrieved(android.graphics.Typeface typeface);
}
