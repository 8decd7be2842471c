package app.ui;

/** The resources tab of a course detail (a page of TabPagerAdapter kind 0). */
public class CourseResourcesFragment extends BaseFragment {
}
