/*
 * Shows tab pages from a CourseTabsAdapter in a ViewPager under a TabLayout strip, and links pager
 * and tabs both ways when the view is created. The int constructor stores nothing, so both
 * constructors build the same fragment.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class TabsFragment
extends BaseFragment {
    public CourseTabsAdapter adapter;
    public Resources resources;
    public ViewPager pager;
    public TabLayout tabLayout;
    public String title;

    public TabsFragment(int n) {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558984, viewGroup, false);
        // Resources come from the hosting activity, so the fragment must be attached when its view
        // is made.
        this.resources = this.getActivity().getResources();
        this.tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        this.pager = (ViewPager) view.findViewById(R.id.pager);
        FragmentActivity activity = this.getActivity();
        Objects.requireNonNull(activity);
        // The child fragment manager holds the tab pages, so they live and come back with this
        // fragment's view.
        this.adapter = new CourseTabsAdapter(this, getChildFragmentManager());
        // Keeps every page alive: the limit is one less than the tab count and at least 1, so 5
        // tabs give 4.
        int n = this.adapter.tabList.size() <= 1 ? 1 : this.adapter.tabList.size() - 1;
        this.pager.setOffscreenPageLimit(n);
        this.tabLayout.setupWithViewPager(this.pager);
        this.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.pager));
        // The adapter is set after setupWithViewPager, and the linked TabLayout then builds its
        // tabs from that adapter.
        this.pager.setAdapter(this.adapter);
        return view;
    }

    public TabsFragment() {
    }
}
