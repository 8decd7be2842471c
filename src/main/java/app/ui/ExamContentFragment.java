package app.ui;

/** The content tab of an exam and of its result (pages of TabPagerAdapter kinds 4 and 5). */
public class ExamContentFragment extends BaseFragment {
}
