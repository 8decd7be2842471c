package app.ui;

import androidx.fragment.app.Fragment;

/** The videos tab of current affairs: only named by CurrentAffairsTabsFragment, so a blank page. */
public class VideosTabFragment extends Fragment {
}
