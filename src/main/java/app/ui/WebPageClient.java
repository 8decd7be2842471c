package app.ui;

import android.webkit.WebViewClient;

/** The web view client of a page loaded from an API answer (the test terms page). */
public class WebPageClient extends WebViewClient {
    public final Object source;
    public final int kind;

    /**
     * source and kind are only stored here.
     */
    public WebPageClient(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
