/*
 * Supplies a ViewPager with one inflated item_current_affairs_byte card per CurrentAffairsModel.
 * No constructor sets the public fields, so the caller must assign items and inflater before the
 * pager asks for a count or a page; otherwise getCount or instantiateItem throws
 * NullPointerException.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.tornevo.core.R;
import com.tornevo.core.model.CurrentAffairsModel;

import java.util.ArrayList;

import app.ui.CurrentAffairsFragment;

/** The cards of the current-affairs bytes: each byte's title, date and text. */
public class CurrentAffairsPagerAdapter extends PagerAdapter {
    public Activity activity;
    public CurrentAffairsFragment listener;
    /**
     * Raw list; each entry must be a CurrentAffairsModel.
     */
    public ArrayList items;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the card view itself as the page key, so an identity check is
        // enough to match a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CurrentAffairsModel item = (CurrentAffairsModel) items.get(position);
        View card = inflater.inflate(R.layout.item_current_affairs_byte, container, false);
        ((TextView) card.findViewById(R.id.byte_title)).setText(item.getTitle());
        ((TextView) card.findViewById(R.id.byte_date)).setText(item.getDate());
        ((TextView) card.findViewById(R.id.byte_text)).setText(item.getDescription());
        // A PagerAdapter has to add the page view to the container itself; if the card were only
        // returned, the page would stay blank.
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the card returned by instantiateItem, so removing it from the container
        // discards that page.
        container.removeView((View) object);
    }
}
