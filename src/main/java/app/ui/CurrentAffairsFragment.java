/*
 * Shows current-affairs items in a vertical pager that grows as pages of items arrive through the
 * CurrentAffairsListener callbacks. onCreateView requests items from the view model and shows the
 * progress layout. Each delivered page is appended to one shared list, and then the pager adapter
 * is rebuilt. The context saved in onAttach must be an Activity, since showItems casts it to build
 * the adapter.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.adapter.ByteVerticalViewPager;
import com.tornevo.core.adapter.CurrentAffairsPagerAdapter;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import handlers.ClickListener;

import java.util.ArrayList;

import listener.CurrentAffairsListener;

public class CurrentAffairsFragment extends BaseFragment implements CurrentAffairsListener {

    public CurrentAffairsViewModel currentAffairsViewModel;

    public ByteVerticalViewPager viewPager;

    public LinearLayout reloadLayout;

    public LinearLayout progressLayout;

    public Context attachedContext;

    public CurrentAffairsPagerAdapter pagerAdapter;

    /**
     * Pager page restored after every rebuild; starts at 0.
     */
    public int currentPosition = 0;

    public final ArrayList items = new ArrayList<>();

    // Set once a page comes back empty
    public boolean reachedEnd = false;

    /**
     * An empty page sets reachedEnd but still rebuilds the adapter over the unchanged list. For a
     * first page of 10 items and an empty second one, the pager keeps 10 items and reachedEnd
     * becomes true.
     */
    public final void showItems(ArrayList list) {
        if (list.size() == 0) {
            this.reachedEnd = true;
        }
        ArrayList allItems = this.items;
        allItems.addAll(list);
        Activity activity = (Activity) this.attachedContext;
        CurrentAffairsPagerAdapter currentAffairsPagerAdapter = new CurrentAffairsPagerAdapter();
        currentAffairsPagerAdapter.activity = activity;
        currentAffairsPagerAdapter.listener = this;
        // The adapter holds the same list object as items, so later appends reach it too.
        currentAffairsPagerAdapter.items = allItems;
        currentAffairsPagerAdapter.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        this.pagerAdapter = currentAffairsPagerAdapter;
        this.viewPager.setAdapter(currentAffairsPagerAdapter);
        // A freshly set adapter starts at the first page; setCurrentItem returns the pager to the
        // saved position.
        this.viewPager.setCurrentItem(this.currentPosition);
        this.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558868, viewGroup, false);
        this.currentAffairsViewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        this.viewPager = (ByteVerticalViewPager) inflate.findViewById(2131364609);
        this.reloadLayout = (LinearLayout) inflate.findViewById(2131362786);
        this.progressLayout = (LinearLayout) inflate.findViewById(2131364136);
        // The request runs with this fragment as listener, and the progress layout is shown while
        // it is outstanding.
        this.currentAffairsViewModel.currentAffairBytes(this, 0);
        this.progressLayout.setVisibility(View.VISIBLE);
        this.viewPager.setOnTouchListener(new CurrentAffairsTouchListener(this));
        this.reloadLayout.setOnClickListener(new ClickListener(this, 12));
        return inflate;
    }
}
