package app.ui;

/** The contents tab of a course detail (a page of TabPagerAdapter kind 0). */
public class CourseContentFragment extends BaseFragment {
}
