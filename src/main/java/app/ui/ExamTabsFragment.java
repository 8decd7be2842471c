package app.ui;

/** An exam (argument "examid"): its content, live classes and overview, as tabs (TabPagerAdapter kind 4). */
public class ExamTabsFragment extends TabHostFragment {
    public String examId;

    @Override
    protected int pagerKind() {
        return 4;
    }

    @Override
    protected void addTabTitles() {
        examId = getArguments() == null ? null : getArguments().getString("examid");
        // Three titles in the order content, live classes, overview. Only the first is fixed text.
        tabTitles.add("Content");
        tabTitles.add(context.getResources().getString(2132017916));
        tabTitles.add(context.getResources().getString(2132017902));
    }
}
