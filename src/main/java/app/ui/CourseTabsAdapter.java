/*
 * Builds one pager tab per GD category, read from the activity-scoped CourseViewModel when the
 * adapter is constructed. Each tab is a new CourseListFragment given the category title. The
 * titles serve both as tab labels and as the category argument.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.ListItemModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/** One tab for each GD category that the activity's CourseViewModel holds, listing its GD courses. */
public class CourseTabsAdapter extends FragmentPagerAdapter {
    /**
     * Read from the view model once, in the constructor; its size is the page count.
     */
    public final List<String> tabList = new ArrayList<>();

    public CourseTabsAdapter(Fragment host, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The provider is scoped to the host's activity, so this is the same CourseViewModel the
        // activity's other fragments get; requireActivity throws if the host is not attached.
        for (ListItemModel category : new ViewModelProvider(host.requireActivity()).get(CourseViewModel.class).getGDCategories()) {
            tabList.add(category.getTitle());
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A new page is built on each call. standalone is set false because the page sits inside
        // this pager, and the category title, not an id, is its argument.
        CourseListFragment page = new CourseListFragment();
        page.standalone = false;
        Bundle arguments = new Bundle();
        arguments.putString("category", tabList.get(position));
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position);
    }
}
