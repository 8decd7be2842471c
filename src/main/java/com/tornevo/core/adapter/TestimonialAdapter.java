/*
 * Feeds TestimonialModel cards into a RecyclerView slider. The list starts empty, so nothing shows
 * until setItems replaces it and redraws every card. Each bind looks up the text, name and photo
 * views afresh, since Holder keeps no references.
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
import com.tornevo.core.model.TestimonialModel;

import java.util.ArrayList;
import java.util.List;

/** The testimonials as cards of the testimonials slider. */
public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.Holder> {
    private List<TestimonialModel> items = new ArrayList<>();

    /**
     * The new list is stored as passed, not copied, and notifyDataSetChanged rebinds all visible
     * cards rather than working out what changed.
     */
    public void setItems(List<TestimonialModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_testimonial, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TestimonialModel testimonial = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.testimonialText)).setText(testimonial.getText());
        ((TextView) holder.itemView.findViewById(R.id.testimonialName)).setText(testimonial.getName());
        ImageView photo = holder.itemView.findViewById(R.id.testimonialPhoto);
        // Glide loads the photo only when the image URL is neither null nor empty; otherwise the
        // ImageView is not touched.
        if (testimonial.getImage() != null && !testimonial.getImage().isEmpty()) Glide.with(photo).load(testimonial.getImage()).into(photo);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
