/*
 * Supplies tab counts, titles and page fragments for several tabbed host screens, choosing the
 * host by the type given at construction: 0 course detail, 1 course list, 2 test-series tabs, 3
 * test-series home, 4 exam tabs, and any other value exam-result tabs. The owner is cast to the
 * host class for that type on each call, so a mismatched pair fails with ClassCastException. For
 * types 0 to 4 the host's tabTitles list sets both count and titles, and getItem picks the page by
 * matching that title, so the title strings are what tie a tab to its screen. The exam-result case
 * uses three fixed positions instead.
 */
package app.ui;

import android.os.Bundle;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tornevo.core.utils.AppUtils;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final BaseFragment owner;
    /**
     * Fixed for the adapter's life; picks the host class in every method below.
     */
    public final int type;

    public TabPagerAdapter(BaseFragment owner, FragmentManager fm, int type) {
        // Behaviour 1 is FragmentPagerAdapter's resume-only-current-fragment mode: only the
        // visible page reaches the resumed state, and the others stop at started.
        super(fm, 1);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public int getCount() {
        switch (type) {
            case 0:
                // The count is read live from the host's list, so added titles take effect once
                // the adapter is told its data changed.
                return ((CourseDetailFragment) owner).tabTitles.size();
            case 1:
                return ((CourseFragment) owner).tabTitles.size();
            case 2:
                return ((TestSeriesTabsFragment) owner).tabTitles.size();
            case 3:
                return ((TestSeriesHomeFragment) owner).tabTitles.size();
            case 4:
                return ((ExamTabsFragment) owner).tabTitles.size();
            default:
                // Exam-result tabs are fixed at three, matching positions 0 to 2 in getPageTitle
                // and getItem.
                return 3;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (type) {
            case 0:
                // get throws IndexOutOfBoundsException if the pager asks for a position past the
                // host's list.
                return (CharSequence) ((CourseDetailFragment) owner).tabTitles.get(position);
            case 1:
                return (CharSequence) ((CourseFragment) owner).tabTitles.get(position);
            case 2:
                return (CharSequence) ((TestSeriesTabsFragment) owner).tabTitles.get(position);
            case 3:
                return (CharSequence) ((TestSeriesHomeFragment) owner).tabTitles.get(position);
            case 4:
                return (CharSequence) ((ExamTabsFragment) owner).tabTitles.get(position);
            default:
                ExamResultTabsFragment host = (ExamResultTabsFragment) owner;
                if(position == 0) {
                    // Positions 0 to 2 map to fixed string resources read through the host's activity,
                    // so the host must be attached when titles are requested.
                    return host.getActivity().getResources().getString(2132017902);
                }
                if(position == 1) {
                    return host.getActivity().getResources().getString(2132018641);
                }
                // A position past 2 yields no title, though getCount never reports more than
                // three.
                if(position != 2) {
                    return null;
                }
                return host.getActivity().getResources().getString(2132018578);
        }
    }

    /**
     * FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
     * position yet; later visits reuse the stored one, so changing the title at a position already
     * shown does not swap its page.
     */
    @Override
    public Fragment getItem(int position) {
        switch (type) {
            case 0: {
                CourseDetailFragment host = (CourseDetailFragment) owner;
                BaseFragment fragment;
                String title = (String) host.tabTitles.get(position);
                Bundle bundle = new Bundle();
                // Every course-detail page gets the same course id, test id, purchase flag and a
                // false folder flag; only linked-course tabs overwrite the course id.
                bundle.putString("courseid", host.courseId);
                bundle.putString("testid", host.testId);
                bundle.putString("isPurchased", host.isPurchased);
                bundle.putBoolean("isFolderCourse", false);
                // Trailing tabs belong to the linked courses
                if (host.showLinkedCourses && !host.linkedCourseIds.isEmpty() && host.tabTitles.size() - position <= host.linkedCourseIds.size()) {
                    // Maps the trailing positions onto linkedCourseIds in order. Example: 5 titles
                    // and 2 linked ids make positions 3 and 4 qualify (5−3=2 ≤ 2), taking indices
                    // 2+3−5=0 and 2+4−5=1; position 2 gives 5−2=3 > 2 and falls through to the
                    // title checks.
                    bundle.putString("courseid", (String) host.linkedCourseIds.get((host.linkedCourseIds.size() + position) - host.tabTitles.size()));
                    fragment = new CourseContentFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                }
                // With custom titles, the title is compared with the host's configured title
                // fields; otherwise it is compared with default fields, fixed literals and string
                // resources. The first equal branch wins, so two tabs sharing a title both get the
                // earlier branch's fragment.
                if (host.useCustomTitles()) {
                    if (title.equals(host.contentTabTitle)) {
                        fragment = new CourseContentFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.allTabTitle)) {
                        fragment = new AllContentFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.liveTabTitle)) {
                        fragment = new NewLiveFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.telegramTabTitle)) {
                        fragment = new TelegramFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.freeTabTitle)) {
                        fragment = new FreeContentFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.testSeriesTabTitle)) {
                        fragment = new CourseTestSeriesFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.materialTabTitle)) {
                        new CourseMaterialFragment();
                        // The false first flag here and the true one in the next branch are the
                        // only difference between the two material tabs; arguments are then set
                        // from the shared bundle.
                        fragment = CourseMaterialFragment.newInstance(host.courseId, false, false);
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.secondMaterialTabTitle)) {
                        new CourseMaterialFragment();
                        fragment = CourseMaterialFragment.newInstance(host.courseId, true, false);
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.feedTabTitle)) {
                        fragment = new FeedFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.timetableTabTitle)) {
                        fragment = new TimetableFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.resourcesTabTitle)) {
                        fragment = new CourseResourcesFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.imagePickerTabTitle)) {
                        fragment = new ImagePickerFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.sectionTabTitle)) {
                        fragment = new CourseSectionFragment();
                        fragment.setArguments(bundle);
                    } else if (title.equals(host.courseListTabTitle)) {
                        new CourseListFragment();
                        CourseListFragment fragment1 = new CourseListFragment();
                        // Its standalone flag is cleared for use as a tab.
                        fragment1.standalone = false;
                        fragment = fragment1;
                        fragment.setArguments(bundle);
                    } else {
                        // A custom title that matches none of the fields falls back to the live
                        // page.
                        fragment = new NewLiveFragment();
                        fragment.setArguments(bundle);
                    }
                } else if (title.equals(host.defaultContentTitle)) {
                    fragment = new CourseContentFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals("All")) {
                    fragment = new AllContentFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals(host.defaultLiveTitle)) {
                    fragment = new NewLiveFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals(AppUtils.getString(2132017455))) {
                    fragment = new TelegramFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals("Demo")) {
                    fragment = new FreeContentFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals(host.defaultTestSeriesTitle)) {
                    fragment = new CourseTestSeriesFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals(AppUtils.getString(2132017222))) {
                    new CourseMaterialFragment();
                    fragment = CourseMaterialFragment.newInstance(host.courseId, false, false);
                    fragment.setArguments(bundle);
                } else if (title.equals(AppUtils.getString(2132018098))) {
                    new CourseMaterialFragment();
                    fragment = CourseMaterialFragment.newInstance(host.courseId, true, false);
                    fragment.setArguments(bundle);
                } else if (title.equals(AppUtils.getString(2132017708))) {
                    fragment = new FeedFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals("Timetable")) {
                    fragment = new TimetableFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals(AppUtils.getString(2132017908))) {
                    fragment = new CourseResourcesFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals(AppUtils.getString(2132018732))) {
                    fragment = new ImagePickerFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals(AppUtils.getString(2132018375))) {
                    fragment = new CourseSectionFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals(host.courseListTabTitle)) {
                    new CourseListFragment();
                    CourseListFragment fragment2 = new CourseListFragment();
                    fragment2.standalone = false;
                    fragment = fragment2;
                    fragment.setArguments(bundle);
                } else {
                    // Unmatched default titles also fall back to the live page.
                    fragment = new NewLiveFragment();
                    fragment.setArguments(bundle);
                }
                return fragment;
            }
            case 1: {
                CourseFragment host = (CourseFragment) owner;
                // Looks up the fragment stored under this tab's title and returns the same
                // instance each time; requireNonNull throws NullPointerException when the title
                // has no entry.
                Fragment fragment = (Fragment) host.tabFragments.get(host.tabTitles.get(position));
                Objects.requireNonNull(fragment);
                return  fragment;
            }
            case 2:
                // Only the exact title "Test Series" gives the user's test series; every other
                // title gives the book list.
                return ((String) ((TestSeriesTabsFragment) owner).tabTitles.get(position)).equals("Test Series") ? new MyTestSeriesFragment() : new BookListFragment();
            case 3: {
                TestSeriesHomeFragment host = (TestSeriesHomeFragment) this.owner;
                String title = (String) host.tabTitles.get(position);
                // Titles are compared with host strings in order. The resource-matched tab at the
                // third check and any unmatched title both open TestSeriesFragment. host.context
                // must be set.
                return title.equals(host.context.getString(2132017914)) ? new LiveTestSeriesFragment() : title.equals(host.context.getString(2132018111)) ? new MyTestSeriesFragment(0) : title.equals(host.context.getString(2132017227)) ? new TestSeriesFragment() : title.equals(host.context.getString(2132018343)) ? new FreeTestSeriesFragment() : title.equals(host.context.getString(2132018599)) ? new PaperListFragment() : new TestSeriesFragment();
            }
            case 4: {
                BaseFragment fragment;
                ExamTabsFragment host = (ExamTabsFragment) owner;
                String title = (String) host.tabTitles.get(position);
                Bundle bundle = new Bundle();
                // Every exam tab page receives the exam id under "examid".
                bundle.putString("examid", host.examId);
                if (title.equals("Content")) {
                    fragment = new ExamContentFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals(host.context.getResources().getString(2132017916))) {
                    fragment = new LiveUpcomingFragment();
                    fragment.setArguments(bundle);
                } else if (title.equals(host.context.getResources().getString(2132017902))) {
                    fragment = new ExamOverviewFragment();
                    fragment.setArguments(bundle);
                } else {
                    // An unmatched title gets the overview page, the same as the overview-title
                    // branch above.
                    fragment = new ExamOverviewFragment();
                    fragment.setArguments(bundle);
                }
                return fragment;
            }
            default: {
                // Starts as a plain Fragment with no arguments, which is what a position outside 0
                // to 2 returns.
                Fragment fragment = new Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("examid", ((ExamResultTabsFragment) owner).examId);
                // Position 0 gives the overview, 1 the detail and 2 the content page, each with
                // the exam id in its arguments.
                if (position != 0) {
                    if (position != 1) {
                        if(position == 2) {
                            fragment = new ExamContentFragment();
                            fragment.setArguments(bundle);
                        }
                    } else {
                        fragment = new ExamDetailFragment();
                        fragment.setArguments(bundle);
                    }
                } else {
                    fragment = new ExamOverviewFragment();
                    fragment.setArguments(bundle);
                }
                return fragment;
            }
        }
    }
}
