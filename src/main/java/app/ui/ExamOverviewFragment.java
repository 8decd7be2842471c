package app.ui;

/** The overview tab of an exam and of its result (pages of TabPagerAdapter kinds 4 and 5). */
public class ExamOverviewFragment extends BaseFragment {
}
