/*
 * Builds a course home screen from a top slider, an optional testimonials carousel and a row of
 * course tabs whose titles are kept in tabList. onCreateView binds every required child view into
 * binding and fails at once if one is absent. onViewCreated then builds the slider and asks
 * dataSource for testimonials and slider data, passing this fragment as the callback. It also
 * seeds tabList from config flags and builds the tabs. onCourseCategories appends exam categories
 * and rebuilds the tabs, and setTestimonials shows or hides the carousel. Most later methods read
 * binding, so onCreateView must run first.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.tornevo.core.R;
import com.tornevo.core.adapter.CardSliderAdapter;
import com.tornevo.core.adapter.ImageSliderAdapter;
import com.tornevo.core.adapter.TestimonialAdapter;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import callback.CourseCategoryCallback;
import callback.SliderCallback;
import callback.TestimonialCallback;
import app.poll.AppConfig;
import homebinding.FragmentCourseHomeBinding;
import logging.AppLogger;
import navigation.FragmentTransactions;
import pager.CoursePagerAdapter;
import app.ui.binding.SliderLayoutBinding;
import views.ViewBinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Implements the three callback interfaces so this fragment itself can be passed as the receiver
 * of category, testimonial and slider results.
 */
public final class CourseHomeFragment extends BaseFragment implements CourseCategoryCallback, TestimonialCallback, SliderCallback {
    public CourseViewModel courseViewModel;
    /**
     * Ordered tab titles, where list order is tab order and page order. The list is created in
     * onViewCreated, and setupTabs throws the uninitialized-property exception if it runs before
     * then.
     */
    public ArrayList<String> tabList;
    /**
     * Read once per instance from AppConfig. When true, the card-style slider layout is shown and
     * the image slider card is hidden; when false, it is the other way round.
     */
    public final boolean sliderHidden = AppConfig.isSliderHidden();
    public CoursePagerAdapter pagerAdapter;
    /** The pager's callback from the last setupTabs, which the next one replaces. */
    public CoursePageChangeListener pageChangeListener;
    public FragmentCourseHomeBinding binding;
    /**
     * Slider items as returned by dataSource.getSliderData(); null until setupSlider runs.
     */
    public List sliderList;
    public final boolean testimonialsEnabled = AppConfig.isTestimonialsEnabled();
    /**
     * True while the config is not yet loaded, so Trending shows by default. Once the config is
     * loaded, this is true only if the basic ENABLE_TRENDING value equals "1". The short-circuit
     * keeps getConfig() from being called before loading.
     */
    public final boolean trendingEnabled = !AppConfig.isConfigLoaded() || "1".equals(AppConfig.getConfig().getBasic().getENABLE_TRENDING());
    public final boolean myCourseEnabled = AppConfig.isMyCourseEnabled();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent; the fragment framework attaches the returned root to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_course_home, null, false);
        FrameLayout frameLayout;
        // id follows each lookup, so the exception below names the view whose lookup returned
        // null. Each later lookup runs only after all earlier ones have succeeded.
        int id = R.id.sliderLayout;
        View sliderLayoutView = ViewBinder.findChildViewById(R.id.sliderLayout, inflate);
        if (sliderLayoutView != null) {
            SliderLayoutBinding sliderLayoutBinding = SliderLayoutBinding.bind(sliderLayoutView);
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBinder.findChildViewById(R.id.tabLayout, inflate);
            if (tabLayout != null) {
                id = R.id.tabViewPager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBinder.findChildViewById(R.id.tabViewPager, inflate);
                if (viewPager2 != null) {
                    id = R.id.tabsContainer;
                    frameLayout = (FrameLayout) ViewBinder.findChildViewById(R.id.tabsContainer, inflate);
                    if (frameLayout != null) {
                        id = R.id.testimonialsCardView;
                        CardView cardView = (CardView) ViewBinder.findChildViewById(R.id.testimonialsCardView, inflate);
                        if (cardView != null) {
                            id = R.id.testimonialsImage;
                            ImageView imageView = (ImageView) ViewBinder.findChildViewById(R.id.testimonialsImage, inflate);
                            if (imageView != null) {
                                id = R.id.testimonialsIndicator;
                                CardSliderIndicator cardSliderIndicator = (CardSliderIndicator) ViewBinder.findChildViewById(R.id.testimonialsIndicator, inflate);
                                if (cardSliderIndicator != null) {
                                    id = R.id.testimonialsPlayerView;
                                    PlayerView playerView = (PlayerView) ViewBinder.findChildViewById(R.id.testimonialsPlayerView, inflate);
                                    if (playerView != null) {
                                        id = R.id.testimonialsView;
                                        SliderView sliderView = (SliderView) ViewBinder.findChildViewById(R.id.testimonialsView, inflate);
                                        if (sliderView != null) {
                                            id = R.id.testimonialsViewPager;
                                            CardSliderViewPager cardSliderViewPager = (CardSliderViewPager) ViewBinder.findChildViewById(R.id.testimonialsViewPager, inflate);
                                            if (cardSliderViewPager != null) {
                                                id = R.id.transparent_view;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findChildViewById(R.id.transparent_view, inflate);
                                                if (relativeLayout != null) {
                                                    id = R.id.videoPlayer;
                                                    ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(R.id.videoPlayer, inflate);
                                                    if (imageView2 != null) {
                                                        // The root must be a NestedScrollView, or the cast
                                                        // fails with ClassCastException.
                                                        this.binding = new FragmentCourseHomeBinding((NestedScrollView) inflate, sliderLayoutBinding, tabLayout, viewPager2, frameLayout, cardView, imageView, sliderView, cardSliderViewPager, relativeLayout, imageView2);
                                                        NestedScrollView root = (NestedScrollView) inflate;
                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, a missing tab strip leaves id at
        // R.id.tabLayout, and the message names that resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to this fragment through ViewModelProvider(this), so they
        // are reused when only the view is recreated.
        courseViewModel = (CourseViewModel) new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = (ComboViewModel) new ViewModelProvider(this).get(ComboViewModel.class);

        // The slider is built first from the data dataSource already holds; fetchSliderData below
        // passes this fragment as the SliderCallback for fresh data.
        setupSlider();
        // With testimonials turned off, no request is made and the section is hidden at once.
        // Otherwise visibility is left to setTestimonials.
        if (testimonialsEnabled) {
            dataSource.getTestimonials(this);
        } else {
            FragmentCourseHomeBinding binding = this.binding;
            if (binding != null) {
                ((RelativeLayout) binding.testimonialsLayout).setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        dataSource.fetchSliderData(this, false);

        // A new list is made on each view creation, so titles from an earlier view are dropped.
        // The fixed tabs go in as Trending, My Courses, All Courses, and onCourseCategories
        // appends categories after them.
        tabList = new ArrayList<>();

        if (trendingEnabled) {
            String trendingTitle = AppUtils.getString(R.string.lbl_trending);
            Intrinsics.checkNotNullExpressionValue(trendingTitle, "getString(...)");
            tabList.add(trendingTitle);
        }

        // My Courses needs both the config flag and a course reported by courseViewModel. The null
        // check below cannot fail, because tabList was just assigned.
        if (myCourseEnabled && courseViewModel.isMyCoursePresent()) {
            ArrayList<String> arrayList = this.tabList;
            if (arrayList != null) {
                String string = getResources().getString(R.string.combo_header_my_courses);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                arrayList.add(string);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tabList");
                throw null;
            }
        }

        ArrayList<String> arrayList2 = this.tabList;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabList");
            throw null;
        }
        String string2 = getResources().getString(R.string.lbl_all_courses);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // All Courses is always added, so tabList holds one to three entries here. With Trending
        // off and no course of the user's own, the list is [All Courses], which setupTabs shows
        // without a tab strip. With Trending on, it is [Trending, All Courses], which takes the
        // pager path.
        arrayList2.add(string2);

        // Tabs are built only when the fragment is added. The category callback repeats this same
        // check.
        if (isAdded()) {
            setupTabs();
        }
        AppLogger.init();
    }

    /**
     * Appends each category that is not "For All" and that tabList lacks, then rebuilds the tabs.
     * The "For All" test ignores case, but the duplicate test uses exact equals. Categories [SSC,
     * for all, SSC, ssc] on [All Courses] give [All Courses, SSC, ssc]. A null list adds nothing
     * but still triggers the rebuild.
     */
    @Override
    public final void onCourseCategories(List list) {
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                CourseCategoryItem courseCategoryItem = (CourseCategoryItem) it.next();
                if (!StringsKt.equals(courseCategoryItem.getExamCategory(), "For All", true)) {
                    ArrayList<String> arrayList = this.tabList;
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tabList");
                        throw null;
                    }
                    if (!arrayList.contains(courseCategoryItem.getExamCategory())) {
                        ArrayList<String> arrayList2 = this.tabList;
                        if (arrayList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tabList");
                            throw null;
                        }
                        String examCategory2 = courseCategoryItem.getExamCategory();
                        // A null category name passes both tests above and then fails here with an
                        // exception.
                        Intrinsics.checkNotNullExpressionValue(examCategory2, "getExamCategory(...)");
                        arrayList2.add(examCategory2);
                    }
                }
            }
        }

        // Rebuilding needs the fragment attached, because setupTabs uses requireContext and the
        // child fragment manager. When the fragment is not attached, the new titles stay only in
        // tabList.
        if (isAdded()) {
            setupTabs();
        }
    }

    /**
     * A null or empty list hides the testimonials section. Otherwise the section is shown and a
     * new TestimonialAdapter is installed on the pager before its items are set, replacing any
     * adapter from an earlier call.
     */
    @Override
    public final void setTestimonials(List list) {
        if (AppUtils.isNullOrEmpty(list)) {
            FragmentCourseHomeBinding binding = this.binding;
            if (binding != null) {
                ((RelativeLayout) binding.testimonialsLayout).setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        FragmentCourseHomeBinding binding2 = this.binding;
        if (binding2 != null) {
            ((RelativeLayout) binding2.testimonialsLayout).setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TestimonialAdapter adapter = new TestimonialAdapter();
        FragmentCourseHomeBinding binding3 = this.binding;
        if (binding3 != null) {
            ((CardSliderViewPager) binding3.testimonialsViewPager).setAdapter(adapter);
            Intrinsics.checkNotNull(list);
            adapter.setItems(list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void successfullyPostedTestimonial() {
    }

    /**
     * Maps a tab title to a new fragment by comparing it with localized strings, so titles must
     * come from the same string resources. Combos gives ComboListFragment, Book and My Courses
     * give BookListFragment, Trending gives TrendingFragment, and any other title gives a
     * LectureListFragment. Each call returns a new instance.
     */
    public final BaseFragment createTabFragment(String title) {
        BaseFragment tab;
        if (Intrinsics.areEqual(title, AppUtils.getString(R.string.lbl_combos))) {
            tab = new ComboListFragment();
        } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.label_book))) {
            tab = new BookListFragment();
        } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.combo_header_my_courses))) {
            tab = new BookListFragment();
        } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.lbl_trending))) {
            tab = new TrendingFragment();
        } else if (Intrinsics.areEqual(title, AppUtils.getString(R.string.lbl_all_courses))) {
            // Only the course list tabs receive this fragment's arguments
            tab = new LectureListFragment();
            tab.setArguments(getArguments());
        } else {
            // Exam category titles from onCourseCategories end up here, so they open the same
            // lecture list as All Courses, with the same arguments bundle.
            tab = new LectureListFragment();
            tab.setArguments(getArguments());
        }
        return tab;
    }

    /**
     * Rebuilds the tab area from tabList. A single title shows that tab's fragment directly in
     * tabsContainer, while more titles hide the container and drive the TabLayout and ViewPager2.
     * An empty list also takes the pager path and ends with no tabs.
     */
    public final void setupTabs() {
        ArrayList<String> arrayList = this.tabList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabList");
            throw null;
        }
        int containerId = 0;
        // A single tab is shown directly in the container instead of the tab strip
        if (arrayList.size() == 1) {
            FragmentCourseHomeBinding binding = this.binding;
            if (binding != null) {
                ((FrameLayout) binding.tabsContainer).setVisibility(View.VISIBLE);
                FragmentCourseHomeBinding binding2 = this.binding;
                if (binding2 != null) {
                    ((TabLayout) binding2.tabLayout).setVisibility(View.GONE);
                    FragmentCourseHomeBinding binding3 = this.binding;
                    if (binding3 != null) {
                        ((ViewPager2) binding3.tabViewPager).setVisibility(View.GONE);
                        // requireContext throws when the fragment is not attached; both callers
                        // check isAdded first.
                        Context context = requireContext();
                        FragmentCourseHomeBinding binding4 = this.binding;
                        if (binding4 != null) {
                            // The container's view id is the target of the fragment transaction.
                            containerId = ((FrameLayout) binding4.tabsContainer).getId();
                            ArrayList<String> arrayList2 = this.tabList;
                            if (arrayList2 != null) {
                                BaseFragment baseFragment = createTabFragment((String) arrayList2.get(0));
                                ArrayList<String> arrayList3 = this.tabList;
                                if (arrayList3 != null) {
                                    // A second fragment is created here only to read its tag;
                                    // the first instance is the one that is shown.
                                    FragmentTransactions.showFragment(context, containerId, baseFragment, createTabFragment((String) arrayList3.get(0)).getTag());
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tabList");
                                    throw null;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tabList");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Pager path. The container is hidden and the strip and pager are shown again, because an
        // earlier one-tab call may have hidden them.
        FragmentCourseHomeBinding binding5 = this.binding;
        if (binding5 != null) {
            ((FrameLayout) binding5.tabsContainer).setVisibility(View.GONE);
            FragmentCourseHomeBinding binding6 = this.binding;
            if (binding6 != null) {
                ((TabLayout) binding6.tabLayout).setVisibility(View.VISIBLE);
                FragmentCourseHomeBinding binding7 = this.binding;
                if (binding7 != null) {
                    ((ViewPager2) binding7.tabViewPager).setVisibility(View.VISIBLE);
                    FragmentManager childFragmentManager = this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    Lifecycle lifecycle = getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                    // A new adapter is made on each call, bound to the child fragment manager and
                    // this fragment's lifecycle. Its titles and arguments start as placeholders
                    // and are replaced below.
                    CoursePagerAdapter coursePagerAdapter = new CoursePagerAdapter(childFragmentManager, lifecycle);
                    coursePagerAdapter.titles = new ArrayList<>();
                    coursePagerAdapter.arguments = new Bundle();
                    this.pagerAdapter = coursePagerAdapter;
                    FragmentCourseHomeBinding binding8 = this.binding;
                    if (binding8 != null) {
                        ((ViewPager2) binding8.tabViewPager).setAdapter(coursePagerAdapter);
                        FragmentCourseHomeBinding binding9 = this.binding;
                        if (binding9 != null) {
                            ((TabLayout) binding9.tabLayout).removeAllTabs();
                            ArrayList<String> arrayList4 = this.tabList;
                            if (arrayList4 != null) {
                                Iterator it = arrayList4.iterator();
                                while (it.hasNext()) {
                                    String tabName = (String) it.next();
                                    FragmentCourseHomeBinding binding10 = this.binding;
                                    if (binding10 != null) {
                                        TabLayout tabLayout = (TabLayout) binding10.tabLayout;
                                        TabLayout.Tab newTab = tabLayout.newTab();
                                        newTab.setText(tabName);
                                        tabLayout.addTab(newTab);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                CoursePagerAdapter coursePagerAdapter2 = this.pagerAdapter;
                                if (coursePagerAdapter2 != null) {
                                    ArrayList<String> arrayList5 = this.tabList;
                                    if (arrayList5 != null) {
                                        Bundle arguments = getArguments();
                                        // The adapter now holds the tabList object itself rather
                                        // than a copy, plus the arguments bundle, which is null
                                        // when none were set.
                                        coursePagerAdapter2.titles = arrayList5;
                                        coursePagerAdapter2.arguments = arguments;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tabList");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tabList");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Each call replaces the listeners of the earlier call, so each event reaches one of each.
        FragmentCourseHomeBinding binding11 = this.binding;
        if (binding11 != null) {
            CourseTabSelectedListener courseTabSelectedListener = new CourseTabSelectedListener(this);
            ((TabLayout) binding11.tabLayout).clearOnTabSelectedListeners();
            ((TabLayout) binding11.tabLayout).addOnTabSelectedListener(courseTabSelectedListener);
            FragmentCourseHomeBinding binding12 = this.binding;
            if (binding12 != null) {
                // Only a callback registered by an earlier call is removed; on the first call
                // there is none.
                if (this.pageChangeListener != null) ((ViewPager2) binding12.tabViewPager).unregisterOnPageChangeCallback(this.pageChangeListener);
                this.pageChangeListener = new CoursePageChangeListener(this);
                ((ViewPager2) binding12.tabViewPager).registerOnPageChangeCallback(this.pageChangeListener);
                return;
            }
        }
        // Reached only when binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Takes the current slider data and shows one of two slider widgets: the card slider in
     * sliderLayout when sliderHidden is true, otherwise the auto-cycling image slider. Visibility
     * is set before the data check, so an empty list leaves the chosen widget visible with no
     * adapter.
     */
    @Override
    public final void setupSlider() {
        this.sliderList = dataSource.getSliderData();

        FragmentCourseHomeBinding binding = this.binding;
        if (binding != null) {
            ((CardView) binding.sliderCardView).setVisibility(sliderHidden ? View.GONE : View.VISIBLE);
            FragmentCourseHomeBinding binding2 = this.binding;
            if (binding2 != null) {
                ((SliderLayoutBinding) binding2.sliderLayout).root.setVisibility(sliderHidden ? View.VISIBLE : View.GONE);
                List list = this.sliderList;
                // A null from getSliderData ends in an exception here; only a non-null empty list
                // takes the quiet return below.
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sliderList");
                    throw null;
                }
                if (AppUtils.isNullOrEmpty(list)) {
                    return;
                }

                if (sliderHidden) {
                    List sliderDataList = this.sliderList;
                    if (sliderDataList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderList");
                        throw null;
                    }
                    // The card slider receives only its adapter, with no auto-cycle settings.
                    CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(sliderDataList);
                    FragmentCourseHomeBinding binding3 = this.binding;
                    if (binding3 != null) {
                        ((SliderLayoutBinding) binding3.sliderLayout).sliderPager.setAdapter(cardSliderAdapter);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentActivity act = this.getActivity();
                    List sliderDataList2 = this.sliderList;
                    if (sliderDataList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderList");
                        throw null;
                    }
                    ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(act, sliderDataList2, false);
                    FragmentCourseHomeBinding binding4 = this.binding;
                    if (binding4 != null) {
                        ((SliderView) binding4.sliderView).setSliderAdapter(imageSliderAdapter);
                        FragmentCourseHomeBinding binding5 = this.binding;
                        if (binding5 != null) {
                            ((SliderView) binding5.sliderView).setIndicatorAnimation(IndicatorAnimationType.WORM);
                            FragmentCourseHomeBinding binding6 = this.binding;
                            if (binding6 != null) {
                                ((SliderView) binding6.sliderView).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                                FragmentCourseHomeBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    ((SliderView) binding7.sliderView).setAutoCycleDirection(2);
                                    FragmentCourseHomeBinding binding8 = this.binding;
                                    if (binding8 != null) {
                                        ((SliderView) binding8.sliderView).setIndicatorSelectedColor(-1);
                                        FragmentCourseHomeBinding binding9 = this.binding;
                                        if (binding9 != null) {
                                            ((SliderView) binding9.sliderView).setIndicatorUnselectedColor(-7829368);
                                            FragmentCourseHomeBinding binding10 = this.binding;
                                            if (binding10 != null) {
                                                ((SliderView) binding10.sliderView).setScrollTimeInSec(10);
                                                FragmentCourseHomeBinding binding11 = this.binding;
                                                if (binding11 != null) {
                                                    ((SliderView) binding11.sliderView).startAutoCycle();
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Reached after the card slider adapter has been set.
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
