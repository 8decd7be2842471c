package app.ui;

/** The "All" tab of a course detail (a page of TabPagerAdapter kind 0). */
public class AllContentFragment extends BaseFragment {
}
