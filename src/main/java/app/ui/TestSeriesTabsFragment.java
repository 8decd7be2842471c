package app.ui;

/** The user's test series and books, as tabs (TabPagerAdapter kind 2). */
public class TestSeriesTabsFragment extends TabHostFragment {
    @Override
    protected int pagerKind() {
        return 2;
    }

    @Override
    protected void addTabTitles() {
        // The titles are added in pager order.
        tabTitles.add("Test Series");
        tabTitles.add("Books");
    }
}
