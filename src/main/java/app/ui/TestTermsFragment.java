package app.ui;

/** The terms page of a test: a web view with its message texts (YoutubeRequestHandler's terms callback). */
public class TestTermsFragment extends BaseFragment {
    public Views binding;

    /** The page's views; each field holds the view of that name. */
    public static final class Views {
        public Object webView;
        public Object messageText;
        public Object infoText;
        public Object contentLayout;
        public Object swipeRefreshLayout;
    }
}
