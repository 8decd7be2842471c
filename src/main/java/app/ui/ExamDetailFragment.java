package app.ui;

/** The detail tab of an exam's result (a page of TabPagerAdapter kind 5). */
public class ExamDetailFragment extends BaseFragment {
}
