package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;

import app.handlers.ActionRowBinding;
import app.ui.binding.YoutubeRequestHandler;
import network.ApiClient;

/** The terms page of a test: a web view with its message texts (YoutubeRequestHandler's terms callback). */
public class TestTermsFragment extends BaseFragment {
    public Views binding;
    /** The screen's context, for the session-expired notice of ActionRowBinding's terms callback. */
    public Context hostContext;

    /** The page's views; each field holds the view of that name. */
    public static final class Views {
        public Object webView;
        public Object messageText;
        public Object infoText;
        public Object contentLayout;
        public Object swipeRefreshLayout;
        /** The same pull-to-refresh layout, under the name ActionRowBinding's terms callback uses. */
        public Object swipeRefresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_terms, container, false);
        // The screen's context is captured while the fragment is attached.
        hostContext = getContext();
        // A new Views is made on every view creation, so no field points at a view from an earlier
        // layout.
        binding = new Views();
        binding.webView = view.findViewById(R.id.terms_web_view);
        binding.messageText = view.findViewById(R.id.terms_message);
        binding.infoText = view.findViewById(R.id.terms_info);
        binding.contentLayout = view.findViewById(R.id.terms_content);
        // Both names point at the same layout, so either callback finds it.
        binding.swipeRefresh = binding.swipeRefreshLayout = view.findViewById(R.id.terms_refresh);
        // The first load is answered by ActionRowBinding's terms kind, a pull by YoutubeRequestHandler's.
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(() -> loadTerms(new YoutubeRequestHandler(this, 3)));
        // Runs on every view creation, including after the view is rebuilt.
        loadTerms(new ActionRowBinding(this, 7));
        return view;
    }

    private void loadTerms(retrofit2.Callback callback) {
        ((retrofit2.Call) ApiClient.getInstance().createService().getTestTerms()).enqueue(network.MainThreadCallback.wrap(callback));
    }
}
