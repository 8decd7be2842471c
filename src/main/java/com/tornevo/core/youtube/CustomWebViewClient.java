package com.tornevo.core.youtube;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.WebViewFragment;

/** The app's WebView clients, one per kind: 2 ends the in-app web page's refresh when a page is loaded. */
public final class CustomWebViewClient extends WebViewClient {
    public final Fragment fragment;
    public final int kind;

    /**
     * kind picks the behaviour in onPageFinished; for kind 2, fragment must be a WebViewFragment
     * or the cast throws.
     */
    public CustomWebViewClient(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (kind) {
            case 2:
                ((SwipeRefreshLayout) ((WebViewFragment) fragment).binding.swipeRefresh).setRefreshing(false);
                break;
            // Any other kind keeps only the default page handling.
            default:
                break;
        }
    }
}
