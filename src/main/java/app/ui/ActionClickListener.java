/*
 * Handles taps on a test result's overview by kind, working on the fragment's binding, its
 * TestViewModel and its child fragments. Kinds 0 and 1 go through the view model: the top-scorer
 * fetch and the solution video's link. Kinds 2 and 3 change views in place, 4 finishes the host
 * activity, and anything above 4 picks a tab.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.adapter.TopScorerAdapter;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.List;

import listener.RankListener;

/**
 * Taps on a test result's overview: 0 all the top scorers, 1 the solution video, 2 shows or hides
 * the question tabs, 3 "view more" of the open tab, 4 back to the quiz to take it again, 5 to 7
 * the correct, incorrect and unattempted tabs.
 */
public class ActionClickListener implements View.OnClickListener {
    private final OverviewFragment fragment;
    private final int kind;

    public ActionClickListener(OverviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Scoped to the fragment, so every tap of this fragment gets the same instance.
        TestViewModel viewModel = new ViewModelProvider(fragment).get(TestViewModel.class);
        switch (kind) {
            case 0:
                viewModel.fetchTopScorers(fragment.testPaperId, new RankListener() {
                    @Override
                    public void showRank(RankModel rankModel) {
                    }

                    @Override
                    public void setList(List<Object> list) {
                        fragment.binding.topScorerRv.setAdapter(new TopScorerAdapter(fragment.getContext(), list));
                        fragment.binding.topScorersViewAll.setVisibility(View.GONE);
                    }

                    @Override
                    public void setEmptyList() {
                    }
                });
                break;
            case 1:
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getSelectedTestTitle().getTestSolutionsVideo())));
                break;
            case 2: {
                View tabs = fragment.binding.questionTabsLayout;
                tabs.setVisibility(tabs.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            case 3: {
                // The open tab is whichever ResultListFragment sits in the container now; the
                // tapped "view more" hides either way.
                ResultListFragment list = (ResultListFragment) fragment.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
                if (list != null) list.showAll();
                view.setVisibility(View.GONE);
                break;
            }
            case 4:
                fragment.requireActivity().finish();
                break;
            default:
                // The tab index is kind minus 4: 5 is tab 1, 6 is tab 2 and 7 is tab 3. Both the
                // stored tab and the shown tab change.
                fragment.setCurrentTab(kind - 4);
                fragment.selectTab(kind - 4);
        }
    }
}
