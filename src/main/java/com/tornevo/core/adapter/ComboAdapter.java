/*
 * Inflates item_combo for each row and fills in the title, price and image of the ComboModel at
 * that position in items. Callers fill or replace items directly and then notify the adapter,
 * because no method here changes the list.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.R;
import com.tornevo.core.model.ComboModel;

import java.util.ArrayList;
import java.util.List;

/** The combos; kind 1 is the rows of the combo list. */
public class ComboAdapter extends RecyclerView.Adapter<ComboAdapter.Holder> {
    public final int kind;
    /**
     * Raw list assigned by callers; each entry must be a ComboModel for the cast in
     * onBindViewHolder. It may also be set to null, which getItemCount treats as an empty list.
     */
    public List items = new ArrayList<>();
    public Activity activity;

    public ComboAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_combo, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ComboModel combo = (ComboModel) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.comboTitle)).setText(combo.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.comboPrice)).setText(combo.getPrice());
        ImageView image = holder.itemView.findViewById(R.id.comboImage);
        // The image loads only when the URL is non-empty. Otherwise a reused row keeps the image
        // of the combo it showed before.
        if (combo.getImage() != null && !combo.getImage().isEmpty()) Glide.with(image).load(combo.getImage()).into(image);
    }

    @Override
    public int getItemCount() {
        // The null check lets a caller clear the list by setting items to null as well as to an
        // empty list.
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
