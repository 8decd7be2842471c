package app.ui;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh listeners, one per kind: 22 reloads the in-app web page. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Fragment fragment;
    public final int kind;

    public RefreshListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 22:
                // GdCoursesFragment takes kind 22 as well; its refresh comes with its own screen.
                if (fragment instanceof WebViewFragment) {
                    WebViewFragment page = (WebViewFragment) fragment;
                    ((WebView) page.binding.webView).reload();
                    ((SwipeRefreshLayout) page.binding.swipeRefresh).setRefreshing(false);
                }
                break;
            // Every other kind does nothing.
            default:
                break;
        }
    }
}
