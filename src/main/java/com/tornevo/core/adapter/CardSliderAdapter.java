/*
 * Shows a list of SliderModel banners as cards inflated from item_home_slider. bindBanner is
 * static and visible within the package, so ImageSliderAdapter uses the same title and image
 * binding for its slider pages. The list is kept by reference, so changes the caller makes to it
 * show only after a notify call.
 */
package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.R;
import com.tornevo.core.model.SliderModel;

import java.util.List;

/** The home banners as cards of the card slider. */
public class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.Holder> {
    /**
     * Held by reference to the caller's list, so count and content follow whatever the caller puts
     * in it.
     */
    private final List<SliderModel> items;

    public CardSliderAdapter(List<SliderModel> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindBanner(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows a banner's image and title in a view of layout item_home_slider. */
    static void bindBanner(View view, SliderModel banner) {
        ((TextView) view.findViewById(R.id.sliderTitle)).setText(banner.getTitle());
        ImageView image = view.findViewById(R.id.sliderImage);
        // Glide is called only for a non-empty URL. With a null or empty image the ImageView keeps
        // whatever it showed before, which in a reused view may be another banner's picture.
        if (banner.getImage() != null && !banner.getImage().isEmpty()) Glide.with(image).load(banner.getImage()).into(image);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
