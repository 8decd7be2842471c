package app.ui;

/** The result of an attempted exam (argument "examid"): overview, details and solutions (TabPagerAdapter kind 5). */
public class ExamResultTabsFragment extends TabHostFragment {
    public String examId;

    @Override
    protected int pagerKind() {
        return 5;
    }

    @Override
    protected void addTabTitles() {
        // Without arguments examId stays null. This kind adds no tab titles of its own.
        examId = getArguments() == null ? null : getArguments().getString("examid");
    }
}
