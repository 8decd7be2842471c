package app.ui;

/** The timetable tab of a course detail (a page of TabPagerAdapter kind 0). */
public class TimetableFragment extends BaseFragment {
}
