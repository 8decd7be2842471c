package com.tornevo.core.youtube;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** A YouTube player page in a web view, refreshed every few seconds while it is shown. */
public class YTubePlayerView extends FrameLayout {
    /**
     * Posts run on the main thread, which WebView calls need.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public YTubePlayerView(Context context) {
        super(context);
    }

    /**
     * view is not used; the whole page is reloaded.
     */
    public static void refreshPlayer(YTubePlayerView view, WebView webView) {
        webView.reload();
    }

    public static Handler handlerOf(YTubePlayerView view) {
        return view.handler;
    }
}
