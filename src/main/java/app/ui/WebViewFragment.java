/*
 * Shows a web page in a WebView inside a SwipeRefreshLayout. newInstance puts the url into the
 * arguments and onViewCreated reads it back from there, so the fragment needs its arguments set.
 * JavaScript, DOM storage and a WebChromeClient are enabled before the page loads. Long presses
 * are turned off, and CustomWebViewClient and RefreshListener are attached for page events and
 * swipes.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.LongClickHandler;
import com.tornevo.core.youtube.CustomWebViewClient;

import app.holder.WebViewBinding;
import logging.AppLogger;
import views.ViewBinder;

public class WebViewFragment extends BaseFragment {
    public WebViewBinding binding;
    public String url;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webViewFragment.setArguments(bundle);
        // The url is also held in a field, which onViewCreated sets again from the arguments bundle.
        webViewFragment.url = url;
        return webViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131559009, null, false);
        // The inflated root is itself the SwipeRefreshLayout, so it is passed to the binding
        // twice, as root and as swipe layout.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
        WebView webView = (WebView) ViewBinder.findChildViewById(2131364686, inflate);
        if (webView != null) {
            this.binding = new WebViewBinding(swipeRefreshLayout, swipeRefreshLayout, webView, 23);
            return swipeRefreshLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131364686)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppLogger.log();
        ((WebView) this.binding.webView).getSettings().setJavaScriptEnabled(true);
        ((WebView) this.binding.webView).setWebChromeClient(new WebChromeClient());
        ((WebView) this.binding.webView).getSettings().setDomStorageEnabled(true);
        ((WebView) this.binding.webView).getSettings().setCacheMode(1);
        // Reading the url from the arguments keeps it across fragment re-creation, when the field
        // set in newInstance would not survive.
        this.url = getArguments().getString("url");
        ((WebView) this.binding.webView).loadUrl(this.url);
        ((WebView) this.binding.webView).setOnLongClickListener(new LongClickHandler(5));
        ((WebView) this.binding.webView).setLongClickable(false);
        ((WebView) this.binding.webView).setWebViewClient(new CustomWebViewClient(this, 2));
        ((SwipeRefreshLayout) this.binding.swipeRefresh).setOnRefreshListener(new RefreshListener(this, 22));
    }
}
