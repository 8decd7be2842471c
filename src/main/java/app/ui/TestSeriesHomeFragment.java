package app.ui;

/** The test-series home: live, my, all and free test series and the papers, as tabs (TabPagerAdapter kind 3). */
public class TestSeriesHomeFragment extends TabHostFragment {
    @Override
    protected int pagerKind() {
        return 3;
    }

    @Override
    protected void addTabTitles() {
        // These numbers are string resource ids read through context. Their order is the tab
        // order.
        for (int title : new int[]{2132017914, 2132018111, 2132017227, 2132018343, 2132018599}) {
            tabTitles.add(context.getString(title));
        }
    }
}
