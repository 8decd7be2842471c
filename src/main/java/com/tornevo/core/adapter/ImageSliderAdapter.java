/*
 * Adapts the home banners to the library's SliderViewAdapter: each page is inflated from
 * item_home_slider and bound by CardSliderAdapter.bindBanner, so both sliders show a banner the
 * same way. activity and fullScreen are stored, and the binding shown here does not depend on
 * them.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.tornevo.core.R;
import com.tornevo.core.model.SliderModel;

import java.util.List;

/** The home banners as pages of the auto-cycling slider. */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.Holder> {
    private final Activity activity;
    private final List<SliderModel> items;
    private final boolean fullScreen;

    public ImageSliderAdapter(Activity activity, List<SliderModel> items, boolean fullScreen) {
        this.activity = activity;
        this.items = items;
        this.fullScreen = fullScreen;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Uses the card slider's static binder, so any change to bindBanner changes these pages
        // too.
        CardSliderAdapter.bindBanner(holder.itemView, items.get(position));
    }

    public static class Holder extends SliderViewAdapter.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
