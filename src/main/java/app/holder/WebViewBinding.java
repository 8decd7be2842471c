package app.holder;

import android.view.View;

/** Views of the in-app web page (fragment_web_view): the refresh layout at its root and the WebView. */
public final class WebViewBinding {
    /**
     * Held as Object although the constructor takes Views, so each reader casts to the type it
     * needs.
     */
    public final Object root;
    public final Object swipeRefresh;
    public final Object webView;
    public final int kind;

    public WebViewBinding(View root, View swipeRefresh, View webView, int kind) {
        this.kind = kind;
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }
}
