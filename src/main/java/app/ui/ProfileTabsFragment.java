/*
 * Shows a profile screen with the saved user name and two bookmark tabs, books and notifications,
 * in a ViewPager. onCreateView binds the tab strip, the name text and the pager, and fails if any
 * of them is absent. onViewCreated builds an ordered title list and a map from each title to its
 * fragment, and hands both to a TabPagerAdapter. It then links the strip to the pager and opens on
 * the notifications tab.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtils;
import pager.TabPagerAdapter;
import app.views.FragmentProfileTabsBinding;
import views.ViewBinder;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileTabsFragment extends BaseFragment {
    public ArrayMap tabs;
    public ArrayList<String> titles;
    public FragmentProfileTabsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; id tracks each lookup so the exception below names the view
        // that was not found.
        View inflate = inflater.inflate(R.layout.fragment_profile_tabs, null, false);
        int id = R.id.profileTabLayout;
        TabLayout tabLayout = (TabLayout) ViewBinder.findChildViewById(R.id.profileTabLayout, inflate);
        if (tabLayout != null) {
            id = R.id.profileTextView;
            TextView textView = (TextView) ViewBinder.findChildViewById(R.id.profileTextView, inflate);
            if (textView != null) {
                id = R.id.profileViewPager;
                ViewPager viewPager = (ViewPager) ViewBinder.findChildViewById(R.id.profileViewPager, inflate);
                if (viewPager != null) {
                    // The root must be a LinearLayout, or the cast fails.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new FragmentProfileTabsBinding(linearLayout, tabLayout, textView, viewPager);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                    return linearLayout;
                }
            }
        }
        // For example, a missing text view leaves id at R.id.profileTextView.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A fresh title list and map are made on each view creation. The titles give tab order and
        // the map gives each title's fragment, so both take their keys from the same string
        // resources.
        this.titles = new ArrayList<>();
        this.tabs = new ArrayMap<>();
        ArrayList<String> arrayList = this.titles;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titles");
            throw null;
        }
        String booksTitle = AppUtils.getString(R.string.bookmarked_books);
        Intrinsics.checkNotNullExpressionValue(booksTitle, "getString(...)");
        arrayList.add(booksTitle);
        ArrayList<String> arrayList2 = this.titles;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titles");
            throw null;
        }
        String notificationsTitle = AppUtils.getString(R.string.bookmarked_notifications);
        Intrinsics.checkNotNullExpressionValue(notificationsTitle, "getString(...)");
        arrayList2.add(notificationsTitle);
        Bundle bundle1 = new Bundle();
        // The notifications tab receives R.id.container under the "container" key; the books tab
        // receives no arguments.
        bundle1.putInt("container", R.id.container);
        GdListFragment gdListFragment = new GdListFragment();
        gdListFragment.setArguments(bundle1);
        ArrayMap arrayMap = this.tabs;
        if (arrayMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabs");
            throw null;
        }
        // If two titles resolved to equal strings, the second put would replace the first fragment
        // in the map.
        arrayMap.put(AppUtils.getString(R.string.bookmarked_books), new BookListFragment());
        ArrayMap arrayMap2 = this.tabs;
        if (arrayMap2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabs");
            throw null;
        }
        arrayMap2.put(AppUtils.getString(R.string.bookmarked_notifications), gdListFragment);
        androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager);
        ArrayMap arrayMap3 = this.tabs;
        if (arrayMap3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabs");
            throw null;
        }
        ArrayList<String> arrayList3 = this.titles;
        if (arrayList3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titles");
            throw null;
        }
        tabPagerAdapter.setTabs(arrayList3, arrayMap3);
        FragmentProfileTabsBinding fragmentProfileTabsBinding = this.binding;
        if (fragmentProfileTabsBinding != null) {
            ((TabLayout) fragmentProfileTabsBinding.tabLayout).setupWithViewPager((ViewPager) fragmentProfileTabsBinding.viewPager);
            FragmentProfileTabsBinding fragmentProfileTabsBinding2 = this.binding;
            if (fragmentProfileTabsBinding2 != null) {
                ((ViewPager) fragmentProfileTabsBinding2.viewPager).setAdapter(tabPagerAdapter);
                FragmentProfileTabsBinding fragmentProfileTabsBinding3 = this.binding;
                if (fragmentProfileTabsBinding3 != null) {
                    ((ViewPager) fragmentProfileTabsBinding3.viewPager).setOffscreenPageLimit(2);
                    FragmentProfileTabsBinding fragmentProfileTabsBinding4 = this.binding;
                    if (fragmentProfileTabsBinding4 != null) {
                        ((ViewPager) fragmentProfileTabsBinding4.viewPager).setCurrentItem(1);
                        Context context = requireContext();
                        context.getSharedPreferences("login-check", 0).edit();
                        FragmentProfileTabsBinding fragmentProfileTabsBinding5 = this.binding;
                        if (fragmentProfileTabsBinding5 != null) {
                            // The name comes from the default shared preferences, and is an empty
                            // string when no "name" is stored.
                            String string = PreferenceManager.getDefaultSharedPreferences(context).getString("name", "");
                            ((TextView) fragmentProfileTabsBinding5.nameText).setText(string);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
