package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.BookListFragment;
import app.ui.ComboListFragment;
import app.ui.LectureListFragment;
import app.ui.TrendingFragment;

/**
 * The pages of the course home's tabs, by title as CourseHomeFragment.createTabFragment maps them:
 * the combos, the books, the trending courses, the user's courses, all courses, and the courses of
 * each exam category. The course lists get the home's arguments.
 */
public class CoursePagerAdapter extends FragmentStateAdapter {
    public List<String> titles = new ArrayList<>();
    public Bundle arguments = new Bundle();

    public CoursePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // Pages are chosen by comparing the title with string resources, so titles must come from
        // those same resources or the page falls through to a filtered course list.
        String title = titles.get(position);
        if (title.equals(AppUtils.getString(R.string.lbl_combos))) return new ComboListFragment();
        if (title.equals(AppUtils.getString(R.string.label_book))) return new BookListFragment();
        if (title.equals(AppUtils.getString(R.string.lbl_trending))) return new TrendingFragment();
        // Each page gets its own copy, so the filter put below stays out of arguments and out of
        // other pages; null arguments give an empty bundle.
        Bundle pageArguments = arguments == null ? new Bundle() : new Bundle(arguments);
        if (title.equals(AppUtils.getString(R.string.combo_header_my_courses))) {
            return new BookListFragment();
        } else if (!title.equals(AppUtils.getString(R.string.lbl_all_courses))) {
            // Any other title is taken as an exam category and sent as the filter; all courses
            // gets no filter.
            pageArguments.putString("filter", title);
        }
        LectureListFragment page = new LectureListFragment();
        page.setArguments(pageArguments);
        return page;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
