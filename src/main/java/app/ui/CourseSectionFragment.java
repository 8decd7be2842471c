package app.ui;

/** The sections tab of a course detail (a page of TabPagerAdapter kind 0). */
public class CourseSectionFragment extends BaseFragment {
}
