package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Pages of a tab screen: the titles in their order, each with the fragment that the map gives it. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<String> titleList = new ArrayList<>();
    public final ArrayList<Fragment> pageList = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        // Only the shown page reaches RESUMED; the other pages stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setData(List titles, Map fragments) {
        titleList.clear();
        pageList.clear();
        for (Object title : titles) {
            titleList.add((String) title);
            // Titles and pages stay aligned by index: each title adds exactly one page, null when
            // the map has no entry for it.
            pageList.add((Fragment) fragments.get(title));
        }
        // Called only after both lists are rebuilt, so the pager never reads counts that disagree.
        notifyDataSetChanged();
    }

    /** The same as setData, under the name the profile screen calls. */
    public void setTabs(List titles, Map fragments) {
        setData(titles, fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return pageList.get(position);
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
