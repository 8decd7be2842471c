/*
 * Routes four kinds of callback (swipe-to-refresh, subscription choice, image loading and an
 * activity result) to the fragment held in fragment. The type value decides which concrete
 * fragment class it is cast to and which view model call or refresh method runs. The int must
 * match the fragment's real class, since each branch casts without checking and a mismatch throws
 * ClassCastException. For example, MyTestSeriesFragment passes 28, which the refresh switch maps
 * to fetchMyTestSeries. Apart from its two final fields it keeps no state, and results come back
 * later through the fragments' own listener methods.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.adapter.AdapterUtils;
import com.tornevo.core.adapter.DoubtCommentsAdapter;
import com.tornevo.core.adapter.SubscriptionSelectListener;
import com.tornevo.core.adapter.TestSeriesAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.poll.AppConfig;

/**
 * Refresh, image, subscription and permission callbacks for several fragments.
 * {@code type} selects which fragment the callback belongs to.
 */
public final class ActionHandler implements SwipeRefreshLayout.OnRefreshListener, W3.a_2, SubscriptionSelectListener, ActivityResultCallback<Object> {
    /**
     * Branch selector fixed at construction; onRefresh and onSubscriptionSelected switch on it,
     * and any value a switch does not list goes to that switch's default branch.
     */
    public final int type;
    public final BaseFragment fragment;

    public ActionHandler(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Type 6 serves PurchaseFragment and every other type serves CourseDetailFragment. The dialog
     * is closed, then the chosen plan is stored as JSON under COURSE_SELECTED_SUBSCRIPTION_MODEL
     * with apply(), which updates the in-memory preferences at once, before continuePurchase runs.
     */
    @Override
    public final void onSubscriptionSelected(CourseSubscriptionModel courseSubscriptionModel) {
        switch (this.type) {
            case 6: {
                PurchaseFragment purchaseFragment = (PurchaseFragment) this.fragment;
                purchaseFragment.subscriptionDialog.dismiss();
                purchaseFragment.preferences.edit().putString("COURSE_SELECTED_SUBSCRIPTION_MODEL", new Gson().toJson(courseSubscriptionModel)).apply();
                purchaseFragment.continuePurchase();
                return;
            }
            default: {
                CourseDetailFragment courseDetailFragment = (CourseDetailFragment) this.fragment;
                courseDetailFragment.subscriptionDialog.dismiss();
                courseDetailFragment.sharedPreferences.edit().putString("COURSE_SELECTED_SUBSCRIPTION_MODEL", new Gson().toJson(courseSubscriptionModel)).apply();
                CourseModel courseModel = courseDetailFragment.courseModel;
                courseDetailFragment.continuePurchase(courseModel);
                return;
            }
        }
    }

    /**
     * Loads the image at str into imageView through Glide, bound to the fragment's lifecycle. A
     * null or empty string leaves the view unchanged, and the fragment must be an ImageFragment or
     * the cast throws.
     */
    @Override
    public final void c(ImageView imageView, String str) {
        if (AppUtils.isNullOrEmpty(str)) {
            return;
        }
        Glide.with((ImageFragment) this.fragment).load(str).into(imageView);
    }

    /**
     * obj must be a non-null Boolean, since it is cast and then unboxed. True regenerates the
     * dynamic link only when the fragment holds a DynamicLinkModel and otherwise does nothing;
     * false shows a toast from a string resource.
     */
    @Override
    public final void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        BaseFragment baseFragment = this.fragment;
        if (bool.booleanValue()) {
            DynamicLinkModel dynamicLinkModel = baseFragment.dynamicLinkModel;
            if (dynamicLinkModel != null) {
                baseFragment.dynamicLinkViewModel.generateDynamicLink(baseFragment.context, dynamicLinkModel);
                return;
            }
            return;
        }
        AdapterUtils.showToast(2132018569, 0, baseFragment.getContext());
    }

    /**
     * Each case reloads one fragment kind, either through its view model with first-page arguments
     * (0 and an empty search where taken) or through the fragment's own refreshData.
     */
    @Override
    public final void onRefresh() {
        switch (this.type) {
            case 0: {
                TestSeriesFragment testSeriesFragment = (TestSeriesFragment) this.fragment;
                TestSeriesAdapter testSeriesAdapter = testSeriesFragment.adapter;
                // The rows are cleared and the adapter notified before the fetch, so old items
                // vanish at once. The search text and field are reset so the empty-query fetch
                // matches what the screen shows.
                testSeriesAdapter.items.clear();
                testSeriesAdapter.notifyDataSetChanged();
                testSeriesFragment.searchText = "";
                if (AppUtils.isSearchEnabled()) {
                    ((EditText) testSeriesFragment.binding.searchInput).setText("");
                    ((ImageView) testSeriesFragment.binding.clearSearch).setVisibility(View.GONE);
                }
                testSeriesFragment.viewModel.fetchAllTestSeries(testSeriesFragment, 0, "");
                return;
            }
            case 1: {
                TeacherCourseListFragment teacherCourseList = (TeacherCourseListFragment) this.fragment;
                String courseParam = teacherCourseList.courseParam;
                String teacherId = teacherCourseList.teacherId;
                // Outcomes: no teacherId fetches nothing; a teacherId with a null courseParam
                // fetches by teacher; a teacherId with a non-empty courseParam fetches by that
                // param. A teacherId with an empty courseParam also fetches nothing.
                if (teacherId != null && courseParam == null) {
                    teacherCourseList.courseViewModel.fetchAllCoursesByTeacherId(teacherCourseList, teacherId);
                    return;
                }
                if (teacherId != null && courseParam != null && !courseParam.isEmpty()) {
                    teacherCourseList.courseViewModel.fetchAllCoursesByParam(teacherCourseList, courseParam);
                    return;
                }
                return;
            }
            case 2:
                ((RefreshableListFragment) this.fragment).refreshData();
                return;
            case 4: {
                AllCoursesFragment allCoursesFragment = (AllCoursesFragment) this.fragment;
                allCoursesFragment.courseViewModel.fetchAllCourses(allCoursesFragment);
                return;
            }
            case 5:
                ((PagedListFragment) this.fragment).refreshData();
                return;
            case 7: {
                FreeCourseListFragment freeCourseListFragment = (FreeCourseListFragment) this.fragment;
                freeCourseListFragment.courseViewModel.fetchFreeCourseList(freeCourseListFragment.listener);
                return;
            }
            case 8: {
                CourseTestSeriesFragment courseTestSeriesFragment = (CourseTestSeriesFragment) this.fragment;
                TestSeriesViewModel testSeriesViewModel = courseTestSeriesFragment.viewModel;
                testSeriesViewModel.fetchTestSeriesByCourseID(courseTestSeriesFragment, courseTestSeriesFragment.courseId, courseTestSeriesFragment.isFolderCourse);
                return;
            }
            case 9: {
                TestSeriesListFragment testSeriesListFragment = (TestSeriesListFragment) this.fragment;
                testSeriesListFragment.viewModel.fetchAllTestSeries(testSeriesListFragment, 0, "");
                return;
            }
            case 10:
                ((LiveListFragment) this.fragment).refreshData();
                return;
            case 13:
                ((DailyTabFragment) this.fragment).refreshData();
                return;
            case 14: {
                DanceLiveFragment danceLiveFragment = (DanceLiveFragment) this.fragment;
                danceLiveFragment.viewModel.fetchDanceLiveClasses(danceLiveFragment, 0, danceLiveFragment.liveType);
                return;
            }
            case 15: {
                FreeContentFragment freeContentFragment = (FreeContentFragment) this.fragment;
                freeContentFragment.viewModel.getFreeContent(freeContentFragment.itemId, freeContentFragment, freeContentFragment.contentType);
                return;
            }
            case 16:
                ((SwipeListFragment) this.fragment).refreshData();
                return;
            case 17: {
                FeedFragment feedFragment = (FeedFragment) this.fragment;
                DoubtCommentsAdapter doubtCommentsAdapter = feedFragment.adapter;
                ((ArrayList) doubtCommentsAdapter.items).clear();
                doubtCommentsAdapter.notifyDataSetChanged();
                // On the preference path the stored prefernce_updated flag is written back to
                // false and the preference-aware fetch is made; the fragment's own
                // preferenceChanged field is not touched here.
                if (feedFragment.preferenceChanged) {
                    feedFragment.sharedPreferences.edit().putBoolean("prefernce_updated", false).apply();
                    // A blank categoryId is sent as "-1" together with a true flag. For example, a
                    // null or empty id gives ("-1", true) and "12" gives ("12", false); 0 is
                    // passed as the fourth argument.
                    feedFragment.feedViewModel.getFeedOnPreferenceChanges(AppUtils.isNullOrEmpty(feedFragment.categoryId) ^ true ? feedFragment.categoryId : "-1", feedFragment, AppUtils.isNullOrEmpty(feedFragment.categoryId), 0, feedFragment.feedType);
                    return;
                } else {
                    feedFragment.feedViewModel.getFeed(AppUtils.isNullOrEmpty(feedFragment.categoryId) ^ true ? feedFragment.categoryId : "-1", feedFragment, AppUtils.isNullOrEmpty(feedFragment.categoryId), 0, feedFragment.feedType);
                    return;
                }
            }
            case 19: {
                LiveUpcomingFragment liveUpcomingFragment = (LiveUpcomingFragment) this.fragment;
                // Unlike most cases, this one shows the please-wait dialog before the request
                // starts.
                liveUpcomingFragment.showPleaseWaitDialog();
                liveUpcomingFragment.viewModel.getLiveAndUpcomingVideos(liveUpcomingFragment.courseId, liveUpcomingFragment);
                return;
            }
            case 20: {
                FreeTestSeriesFragment freeTestSeriesFragment = (FreeTestSeriesFragment) this.fragment;
                freeTestSeriesFragment.viewModel.fetchFreeTestSeries(freeTestSeriesFragment);
                return;
            }
            case 21:
                ((FragmentTabContent) this.fragment).refreshData();
                return;
            case 22:
                ((GdCoursesFragment) this.fragment).viewModel.getAllGDCourses(true);
                return;
            case 23:
                ((QuizListFragment) this.fragment).refreshData();
                return;
            case 24: {
                LiveTestSeriesFragment liveTestSeriesFragment = (LiveTestSeriesFragment) this.fragment;
                liveTestSeriesFragment.viewModel.fetchLiveTestSeries(liveTestSeriesFragment.listener);
                return;
            }
            case 25: {
                NewLiveFragment newLiveFragment = (NewLiveFragment) this.fragment;
                // Current classes come from one of two calls chosen by isNewLive. Previous videos
                // are also fetched, with "0" as the last argument, unless AppConfig hides them.
                if (newLiveFragment.isNewLive) {
                    newLiveFragment.viewModel.getNewCourseLive(newLiveFragment.courseId, newLiveFragment);
                } else {
                    newLiveFragment.viewModel.getLiveUpcomingClass(newLiveFragment.courseId, newLiveFragment);
                }
                if (!AppConfig.isPreviousLiveHidden()) {
                    newLiveFragment.viewModel.getPreviousLiveVideos(newLiveFragment.courseId, newLiveFragment.isNewLive, newLiveFragment, "0");
                    return;
                }
                return;
            }
            case 26:
                ((PreviousLiveFragment) this.fragment).refreshData();
                return;
            case 27:
                ((MonthlyTabFragment) this.fragment).refreshData();
                return;
            case 28: {
                MyTestSeriesFragment myTestSeriesFragment = (MyTestSeriesFragment) this.fragment;
                myTestSeriesFragment.viewModel.fetchMyTestSeries(myTestSeriesFragment);
                return;
            }
            default: {
                // Reached by 3, 6, 11, 12, 18 and any value below 0 or above 28, so the fragment
                // must then be a NavigationLiveFragment.
                NavigationLiveFragment navigationLiveFragment = (NavigationLiveFragment) this.fragment;
                navigationLiveFragment.isRefreshing = true;
                navigationLiveFragment.viewModel.fetchNavigationLiveClasses(navigationLiveFragment.listener, 0);
                return;
            }
        }
    }
}
