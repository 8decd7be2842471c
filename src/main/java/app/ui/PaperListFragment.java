package app.ui;

/** The papers tab of the test-series home (a page of TabPagerAdapter kind 3). */
public class PaperListFragment extends BaseFragment {
}
