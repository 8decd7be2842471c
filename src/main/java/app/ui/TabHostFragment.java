package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import pager.TabPagerBinding;

/** The plain form of the app's tab screens: a tab strip over a pager fed by TabPagerAdapter of the screen's kind. */
public abstract class TabHostFragment extends BaseFragment {
    /**
     * Filled by addTabTitles() before the adapter is made in onViewCreated.
     */
    public final ArrayList tabTitles = new ArrayList();
    public TabPagerBinding binding;
    public TabPagerAdapter adapter;

    /** The kind of TabPagerAdapter that serves this screen. */
    protected abstract int pagerKind();

    /** Fills tabTitles before the pager reads them. */
    protected void addTabTitles() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabPagerBinding.inflate(inflater);
        // The binding exposes root as an Object, so it must be the inflated view.
        return (View) binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Titles come first, because the adapter is built right after. setupWithViewPager then
        // labels the tabs from that adapter.
        addTabTitles();
        adapter = new TabPagerAdapter(this, getChildFragmentManager(), pagerKind());
        ((ViewPager) binding.viewPager).setAdapter(adapter);
        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
    }
}
