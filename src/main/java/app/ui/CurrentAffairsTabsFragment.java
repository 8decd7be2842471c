/*
 * Builds the current affairs screen, a tab strip over a pager whose tabs come from remote
 * configuration. The flag, position and title fields are read from AppConfig once, when the
 * fragment object is created. loadTabs turns them into an ordered title list and a
 * title-to-fragment map, and setupViewPager hands both to the pager adapter and links the tabs
 * with the pager. onCreateView must fill binding first, and loadTabs must run before
 * setupViewPager, which reads both collections.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.layout.EmptyStateBinding;
import bindings.TabsBinding;
import androidx.collection.ArrayMap;
import views.ViewBinder;
import pager.TabPagerAdapter;
import app.poll.AppConfig;
import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtils;
import logging.AppLogger;

public class CurrentAffairsTabsFragment extends BaseFragment {
    /**
     * A tab shows only when current affairs are enabled and its own setting is exactly the string
     * "1"; any other value, null included, hides it.
     */
    public final boolean showVideos = AppConfig.isCurrentAffairsEnabled() && "1".equals(AppConfig.getConfigModel().getCurrentAffairs().getVIDEOS_IN_CURRENT_AFFAIRS());
    public final boolean showDaily = AppConfig.isCurrentAffairsEnabled() && "1".equals(AppConfig.getConfigModel().getCurrentAffairs().getDAILY_IN_CURRENT_AFFAIRS());
    public final boolean showMonthly = AppConfig.isCurrentAffairsEnabled() && "1".equals(AppConfig.getConfigModel().getCurrentAffairs().getMONTHLY_IN_CURRENT_AFFAIRS());
    public final boolean showQuiz = AppConfig.isCurrentAffairsEnabled() && "1".equals(AppConfig.getConfigModel().getCurrentAffairs().getQUIZ_IN_CURRENT_AFFAIRS());
    public final boolean showPdf = AppConfig.isCurrentAffairsEnabled() && "1".equals(AppConfig.getConfigModel().getCurrentAffairs().getPDF_IN_CURRENT_AFFAIRS());
    public final boolean showBytes = AppConfig.isCurrentAffairsEnabled() && "1".equals(AppConfig.getConfigModel().getCurrentAffairs().getBYTES_IN_CURRENT_AFFAIRS());

    /**
     * In loadTabs, a position above -1 moves that tab to that index, while -1 or less keeps the
     * order in which tabs are first added.
     */
    public final int videosPosition = AppConfig.getVideosPosition();
    public final int dailyPosition = AppConfig.getDailyPosition();
    public final int monthlyPosition = AppConfig.getMonthlyPosition();
    public final int quizPosition = AppConfig.getQuizPosition();
    public final int pdfPosition = AppConfig.getPdfPosition();
    public final int bytesPosition = AppConfig.getBytesPosition();

    /**
     * Titles are also the keys of tabFragments, so two tabs with equal titles share one map entry.
     */
    public final String videosTitle = AppConfig.getVideosTitle();
    public final String dailyTitle = AppConfig.getDailyTitle();
    public final String monthlyTitle = AppConfig.getMonthlyTitle();
    public final String quizTitle = AppConfig.getQuizTitle();
    public final String pdfTitle = AppConfig.getPdfTitle();
    public final String bytesTitle = AppConfig.getBytesTitle();

    public TabsBinding binding;
    public String title;
    public ArrayList tabTitles;
    public ArrayMap tabFragments;

    public CurrentAffairsTabsFragment() {
    }

    public CurrentAffairsTabsFragment(String title) {
        this.title = title;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with no parent. Each required child is then looked up in turn,
        // and id tracks the one being looked up so the exception can name the view that is
        // missing.
        View inflate = layoutInflater.inflate(2131558867, null, false);
        int id = R.id.adView;
        LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(R.id.adView, inflate);
        if (linearLayout != null) {
            id = R.id.emptyState;
            View child = ViewBinder.findChildViewById(R.id.emptyState, inflate);
            if (child != null) {
                EmptyStateBinding bind = EmptyStateBinding.bind(child);
                id = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewBinder.findChildViewById(R.id.tabLayout, inflate);
                if (tabLayout != null) {
                    id = R.id.titleView;
                    TextView textView = (TextView) ViewBinder.findChildViewById(R.id.titleView, inflate);
                    if (textView != null) {
                        id = R.id.viewPager;
                        ViewPager viewPager = (ViewPager) ViewBinder.findChildViewById(R.id.viewPager, inflate);
                        if (viewPager != null) {
                            this.binding = new TabsBinding((LinearLayout) inflate, linearLayout, bind, tabLayout, textView, viewPager);
                            return inflate;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returns null, and id then holds that view's resource
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TextView) this.binding.titleView).setText(AppUtils.isNullOrEmpty(this.title) ? "Current Affairs" : this.title);
        ((TextView) this.binding.titleView).setVisibility(View.GONE);

        // The title view stays hidden unless loadTabs finds exactly one tab. A failure in either
        // step, such as a configured position past the end of the list, lands in the catch and
        // shows the empty state with a message of its own, different from the no-tabs one.
        try {
            loadTabs();
            setupViewPager();
        } catch (Exception e) {
            e.printStackTrace();
            ((RelativeLayout) ((EmptyStateBinding) this.binding.emptyState).root).setVisibility(View.VISIBLE);
            ((TextView) ((EmptyStateBinding) this.binding.emptyState).message).setText(requireActivity().getResources().getString(2132018150));
            ((LinearLayout) this.binding.adView).setVisibility(View.GONE);
        }

    }

    /**
     * Tabs are first appended in a fixed order (videos, daily, monthly, quiz, PDF, bytes), and
     * then each tab with a position is moved, in that same order. Moves apply one after another,
     * so a later move can shift a tab already placed. For example, with [A, B, C], moving A to 1
     * gives [B, A, C], and then moving C to 0 gives [C, B, A], which leaves A at 2.
     */
    public final void loadTabs() {
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayMap(0);

        if (showVideos) {
            tabTitles.add(videosTitle);
        }
        if (showDaily) {
            tabTitles.add(dailyTitle);
        }
        if (showMonthly) {
            tabTitles.add(monthlyTitle);
        }
        if (showQuiz) {
            tabTitles.add(quizTitle);
        }
        if (showPdf) {
            tabTitles.add(pdfTitle);
        }
        if (showBytes) {
            tabTitles.add(bytesTitle);
        }

        // Move each enabled tab to its configured position, if one is set.
        if (showVideos && videosPosition > -1) {
            // remove(Object) drops the first title equal to this one. add(index, ...) accepts 0 up
            // to the current size and throws IndexOutOfBoundsException past it, for example
            // position 3 with two tabs.
            tabTitles.remove(videosTitle);
            tabTitles.add(videosPosition, videosTitle);
        }
        if (showDaily && dailyPosition > -1) {
            tabTitles.remove(dailyTitle);
            tabTitles.add(dailyPosition, dailyTitle);
        }
        if (showMonthly && monthlyPosition > -1) {
            tabTitles.remove(monthlyTitle);
            tabTitles.add(monthlyPosition, monthlyTitle);
        }
        if (showQuiz && quizPosition > -1) {
            tabTitles.remove(quizTitle);
            tabTitles.add(quizPosition, quizTitle);
        }
        if (showPdf && pdfPosition > -1) {
            tabTitles.remove(pdfTitle);
            tabTitles.add(pdfPosition, pdfTitle);
        }
        if (showBytes && bytesPosition > -1) {
            tabTitles.remove(bytesTitle);
            tabTitles.add(bytesPosition, bytesTitle);
        }

        // With no tab, the empty state replaces the content and the ad view is hidden. With one
        // tab, the strip is hidden and the plain title shows instead. With two or more, only the
        // ad view and the content show.
        if (AppUtils.isEmptyList(tabTitles)) {
            ((RelativeLayout) ((EmptyStateBinding) this.binding.emptyState).root).setVisibility(View.VISIBLE);
            ((TextView) ((EmptyStateBinding) this.binding.emptyState).message).setText(requireActivity().getResources().getString(2132018147));
            ((LinearLayout) this.binding.adView).setVisibility(View.GONE);
        } else if (tabTitles.size() == 1) {
            ((LinearLayout) this.binding.adView).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((EmptyStateBinding) this.binding.emptyState).root).setVisibility(View.GONE);
            ((TextView) binding.titleView).setVisibility(View.VISIBLE);
            ((TabLayout) binding.tabLayout).setVisibility(View.GONE);
        } else {
            ((LinearLayout) this.binding.adView).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((EmptyStateBinding) this.binding.emptyState).root).setVisibility(View.GONE);
        }
        AppLogger.log(tabTitles.toString());

        // Entries are made for all six titles whether or not their tab is enabled. ArrayMap.put
        // replaces on an equal key, so when two titles are equal the later fragment is the one
        // kept.
        tabFragments.put(videosTitle, new VideosTabFragment());
        tabFragments.put(dailyTitle, new DailyTabFragment());
        tabFragments.put(monthlyTitle, new MonthlyTabFragment());
        tabFragments.put(quizTitle, new QuizFragment(2131362146));
        tabFragments.put(pdfTitle, new LiveListFragment());
        tabFragments.put(bytesTitle, new CurrentAffairsFragment());
    }

    public final void setupViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.setData(tabTitles, tabFragments);

        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
        ((ViewPager) binding.viewPager).setAdapter(adapter);

        int offscreenPageLimit;
        // The limit is one less than the page count and at least 1, so every page stays alive once
        // created: 4 pages give 3, and 1 page gives 1.
        if (adapter.pageList.size() <= 1) {
            offscreenPageLimit = 1;
        } else {
            offscreenPageLimit = adapter.pageList.size() - 1;
        }

        // Up to three tabs share the width in fixed mode, and four or more scroll.
        if (adapter.pageList.size() <= 3) {
            ((TabLayout) binding.tabLayout).setTabMode(TabLayout.MODE_FIXED);
        } else {
            ((TabLayout) binding.tabLayout).setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        ((ViewPager) binding.viewPager).setOffscreenPageLimit(offscreenPageLimit);
        ((ViewPager) binding.viewPager).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.tabLayout));
        ((TabLayout) binding.tabLayout).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.viewPager));
    }
}
