/*
 * Reads the course id, takes the folder-course and dashboard view models from the activity, wires
 * the action buttons to CourseClickListener kinds 0 to 6 and loads the course. setCourse fills the
 * views, picks the buttons from the purchased and paid flags, adds a BuySheetFragment child once
 * and builds the tab pager. Buying runs showPaymentOptions, then a plan list or continuePurchase,
 * then the book or test-series sheet or startPurchase, which calls the payment API.
 * onPurchaseResult and purchaseDone reload the course so the buttons follow. The binding is
 * cleared in onDestroyView, and the load callbacks check it before touching views.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.adapter.SubscriptionSelectListener;
import com.tornevo.core.databinding.BaseLayoutBinding;
import com.tornevo.core.databinding.FragmentCourseDetailBinding;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.poll.AppConfig;
import listeners.LikeListener;
import listeners.PaymentListener;

/**
 * A course's detail: its preview, price and likes, and the buttons to enrol, buy, pay in
 * instalments, open it and read its demo PDF. Reads the course id from the argument "id".
 */
public class CourseDetailFragment extends BaseFragment implements LikeListener, PaymentListener {
    /**
     * Null between onDestroyView and the next view; the load callbacks test it because they can
     * return after the view is gone.
     */
    public FragmentCourseDetailBinding binding;
    public CourseModel courseModel;
    public ImageView fullScreenButton;
    public boolean isFullScreen;
    /**
     * Read from AppConfig on each view creation.
     */
    public boolean useBottomSheet;
    public FolderCourseViewModel folderCourseViewModel;
    public DashboardViewModel dashboardViewModel;
    public BottomSheetDialog subscriptionDialog;
    /**
     * Book and course choices that startPurchase sends to the payment API; they stay 0 until
     * something sets them.
     */
    public int bookOption;
    public int courseOption;

    // The course's tabs (TabPagerAdapter kind 0)
    public String courseId;
    public String testId;
    /**
     * The course's flag as text; setCourse treats only "1" as bought.
     */
    public String isPurchased;
    /**
     * Refilled by showTabs on each setCourse, so after a load it holds the thirteen titles.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<String> linkedCourseIds = new ArrayList<>();
    public boolean showLinkedCourses;
    public String contentTabTitle;
    public String allTabTitle;
    public String liveTabTitle;
    public String telegramTabTitle;
    public String freeTabTitle;
    public String testSeriesTabTitle;
    public String materialTabTitle;
    public String secondMaterialTabTitle;
    public String feedTabTitle;
    public String timetableTabTitle;
    public String resourcesTabTitle;
    public String imagePickerTabTitle;
    public String sectionTabTitle;
    public String courseListTabTitle;
    public String defaultContentTitle = "Content";
    public String defaultLiveTitle = "Live";
    public String defaultTestSeriesTitle = "Test Series";
    /**
     * Null until showTabs first builds the pager, and nulled again in onDestroyView so the next
     * view gets a new one.
     */
    public androidx.viewpager.widget.ViewPager tabPager;

    /** Whether the configuration names the tabs itself. */
    public boolean useCustomTitles() {
        // Only the content title is tested, so setting it alone makes this true.
        return contentTabTitle != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCourseDetailBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the id is null, and the load goes ahead with it.
        courseId = getArguments() == null ? null : getArguments().getString("id");
        // Activity scope shares these view models with the activity's other fragments and keeps
        // them past this view.
        folderCourseViewModel = new ViewModelProvider(requireActivity()).get(FolderCourseViewModel.class);
        dashboardViewModel = new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
        useBottomSheet = AppConfig.isBuyNowSheetEnabled();
        baseBinding = new BaseLayoutBinding(binding.contentLayout, binding.noInternetLayout);
        fullScreenButton = binding.fullScreenButton;

        // Each button's listener is told apart by its kind number, 0 to 6 here.
        fullScreenButton.setOnClickListener(new CourseClickListener(this, 0));
        binding.freeButton.setOnClickListener(new CourseClickListener(this, 1));
        binding.buyButton.setOnClickListener(new CourseClickListener(this, 2));
        binding.installmentButton.setOnClickListener(new CourseClickListener(this, 3));
        binding.openButton.setOnClickListener(new CourseClickListener(this, 4));
        binding.demoPdfButton.setOnClickListener(new CourseClickListener(this, 5));
        binding.likeButton.setOnClickListener(new CourseClickListener(this, 6));
        binding.retryButton.setOnClickListener(new ClickHandler(this, 1));
        loadCourse();
    }

    private void loadCourse() {
        // On success setCourse fills the screen; on failure the content is swapped for the
        // no-internet layout.
        folderCourseViewModel.getCourse(courseId, this::setCourse, () -> {
            // The failure can arrive after onDestroyView, when binding is null.
            if (binding == null) return;
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        });
    }

    public void setCourse(CourseModel course) {
        if (binding == null) return;
        courseModel = course;
        isPurchased = course.getIsPurchased();
        testId = course.getTest_series_id();
        binding.courseName.setText(course.getCourseName());
        binding.coursePrice.setText(getString(R.string.price_label, course.getPrice()));
        app.share.DisplayUtils.setCourseDescription(course.getDescription(), binding.courseDescription, 150, binding.courseDescriptionWeb);
        // A missing like count counts as 0, and the course is liked only when its flag is "1".
        setLikes(course.getLikes() == null ? 0 : Integer.parseInt(course.getLikes()), "1".equals(course.getIsLiked()));

        // Anything other than exactly "1", null included, counts as not bought.
        boolean purchased = "1".equals(isPurchased);
        // Kept for this run of the app; the splash clears it at the next start.
        new app.download.DownloadUnzipHelper(requireContext()).savePaidStatus(purchased ? "1" : "0", config.PaidType.Course, course.getId());
        // Free only when the paid flag is exactly "0". So a bought course shows only Open, an
        // unbought free one only the free button, and an unbought paid one Buy, Instalments and
        // the buy sheet.
        boolean free = "0".equals(course.getIsPaid());
        binding.openButton.setVisibility(purchased ? View.VISIBLE : View.GONE);
        binding.freeButton.setVisibility(!purchased && free ? View.VISIBLE : View.GONE);
        binding.buyButton.setVisibility(!purchased && !free ? View.VISIBLE : View.GONE);
        binding.installmentButton.setVisibility(!purchased && !free ? View.VISIBLE : View.GONE);
        binding.buySheetContainer.setVisibility(!purchased && !free ? View.VISIBLE : View.GONE);
        binding.demoPdfButton.setVisibility(AppUtils.isNullOrEmpty(course.getCourseDemoPdf()) ? View.GONE : View.VISIBLE);
        // This lookup stops setCourse, which runs again after each reload, from swapping a fresh
        // buy sheet in over the one already there.
        if (!purchased && !free && getChildFragmentManager().findFragmentById(R.id.buy_sheet_container) == null) {
            BuySheetFragment buySheet = new BuySheetFragment();
            Bundle arguments = new Bundle();
            // The same key that BuySheetFragment reads in onViewCreated.
            arguments.putSerializable("courseModel", course);
            buySheet.setArguments(arguments);
            // The commit is asynchronous, so the sheet appears once the transaction runs.
            getChildFragmentManager().beginTransaction().replace(R.id.buy_sheet_container, buySheet).commit();
        }
        showTabs();
    }

    /** The course's tabs (TabPagerAdapter kind 0), put under its details once and kept up to date. */
    public void showTabs() {
        // Cleared first so that a repeat call does not append a second set of titles.
        tabTitles.clear();
        tabTitles.addAll(java.util.Arrays.asList(defaultContentTitle, "All", defaultLiveTitle, getString(R.string.telegram), "Demo",
                defaultTestSeriesTitle, getString(R.string.study_material), getString(R.string.more_material), getString(R.string.feed),
                "Timetable", getString(R.string.resources), getString(R.string.upload_image), getString(R.string.sections)));
        if (tabPager != null) {
            // With the pager already built, its adapter is only told that the titles changed.
            tabPager.getAdapter().notifyDataSetChanged();
            return;
        }
        com.google.android.material.tabs.TabLayout tabs = new com.google.android.material.tabs.TabLayout(requireContext());
        tabs.setTabMode(com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE);
        tabPager = new androidx.viewpager.widget.ViewPager(requireContext());
        tabPager.setId(R.id.course_tab_pager);
        // Takes the first child of the content layout as the details container; the tabs and the
        // pager go at its end.
        ViewGroup details = (ViewGroup) ((ViewGroup) binding.contentLayout).getChildAt(0);
        details.addView(tabs);
        // 400 dp converted to pixels: at density 2.0 the pager is 800 px tall and fills the width.
        details.addView(tabPager, new LinearLayout.LayoutParams(-1, (int) (400 * getResources().getDisplayMetrics().density)));
        // Uses the child fragment manager, so the tab pages live with this fragment.
        tabPager.setAdapter(new TabPagerAdapter(this, getChildFragmentManager(), 0));
        tabs.setupWithViewPager(tabPager);
    }

    @Override
    public void setLikes(int likes, boolean liked) {
        if (binding == null) return;
        binding.likeCount.setText(getString(R.string.likes_count, likes));
        binding.likeButton.setText(liked ? R.string.unlike_course : R.string.like_course);
    }

    @Override
    public void purchaseDone() {
        // Reloads so the buttons and the buy sheet match the new purchase state.
        loadCourse();
    }

    /** The plans of the course to choose from, or, without plans, the purchase options. */
    public void showPaymentOptions() {
        // Drops a plan saved by an earlier attempt, so startPurchase sends plan 0 unless a plan is
        // chosen this time.
        sharedPreferences.edit().remove("COURSE_SELECTED_SUBSCRIPTION_MODEL").apply();
        paymentViewModel.getPlans(courseModel.getId(), plans -> {
            // With no plans, goes straight on to the book and test-series step.
            if (plans.isEmpty()) {
                continuePurchase(courseModel);
            } else {
                // ActionHandler kind 11 gets the plan tapped in the list.
                showPlans(plans, new ActionHandler(this, 11));
            }
        });
    }

    private void showPlans(List<CourseSubscriptionModel> plans, SubscriptionSelectListener listener) {
        subscriptionDialog = new BottomSheetDialog(requireContext());
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        TextView title = new TextView(requireContext());
        title.setText(R.string.choose_plan);
        list.addView(title);
        for (CourseSubscriptionModel plan : plans) {
            TextView row = new TextView(requireContext());
            row.setPadding(0, 24, 0, 24);
            row.setText(plan.getTitle() + " - " + plan.getPrice());
            // Each row's lambda captures its own plan, so a tap passes that row's plan.
            row.setOnClickListener(v -> listener.onSubscriptionSelected(plan));
            list.addView(row);
        }
        subscriptionDialog.setContentView(list);
        subscriptionDialog.show();
    }

    /** After the plan: the book or course options where the course has them, else the payment. */
    public void continuePurchase(CourseModel course) {
        // Book offers need the flag "1"; test-series offers need a non-empty test series id.
        boolean book = "1".equals(course.getBookAvailable());
        boolean testSeries = !AppUtils.isNullOrEmpty(course.getTest_series_id());
        // With neither on offer, no sheet is shown and payment starts at once.
        if (!book && !testSeries) {
            startPurchase(course);
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        View sheet = getLayoutInflater().inflate(R.layout.layout_course_options, null, false);
        View withoutBook = sheet.findViewById(R.id.option_without_book);
        View withBook = sheet.findViewById(R.id.option_with_book);
        View courseOnly = sheet.findViewById(R.id.option_course_only);
        View withTestSeries = sheet.findViewById(R.id.option_with_test_series);
        // A course with a book shows the without-book and with-book rows; otherwise it shows the
        // course-only and with-test-series rows. Their listeners carry kinds 0 to 3.
        withoutBook.setVisibility(book ? View.VISIBLE : View.GONE);
        withBook.setVisibility(book ? View.VISIBLE : View.GONE);
        courseOnly.setVisibility(book ? View.GONE : View.VISIBLE);
        withTestSeries.setVisibility(book ? View.GONE : View.VISIBLE);
        withoutBook.setOnClickListener(new CourseOptionClickListener(this, dialog, course, 0));
        withBook.setOnClickListener(new CourseOptionClickListener(this, dialog, course, 1));
        courseOnly.setOnClickListener(new CourseOptionClickListener(dialog, this, course, 2));
        withTestSeries.setOnClickListener(new CourseOptionClickListener(dialog, this, course, 3));
        dialog.setContentView(sheet);
        dialog.show();
    }

    /** Pays for the course with the options chosen. */
    public void startPurchase(CourseModel course) {
        // Gson returns null for a null string, so with no stored plan the plan id sent is 0; a
        // stored plan id must parse as an integer.
        CourseSubscriptionModel plan = new Gson().fromJson(sharedPreferences.getString("COURSE_SELECTED_SUBSCRIPTION_MODEL", null), CourseSubscriptionModel.class);
        // The wait dialog stays up until onPurchaseResult dismisses it.
        showPleaseWaitDialog();
        paymentViewModel.callPaymentApi(this, course, bookOption, courseOption, plan == null ? 0 : Integer.parseInt(plan.getId()));
    }

    @Override
    public void onPurchaseResult(boolean done, String message) {
        dismissPleaseWaitDialog();
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // Only a successful purchase reloads the course.
        if (done) loadCourse();
    }

    public void showAadharDialog(CourseModel course) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.aadhar_required_title)
                .setMessage(R.string.aadhar_required)
                .setPositiveButton(R.string.aadhar_ok, null)
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so a recreated view builds its own binding and pager.
        binding = null;
        tabPager = null;
    }
}
