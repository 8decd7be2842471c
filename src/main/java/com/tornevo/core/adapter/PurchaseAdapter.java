/*
 * Binds each MyPurchaseModel in items to a text row that names what was bought.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.MyPurchaseModel;

import java.util.ArrayList;
import java.util.List;

/** Rows of the user's purchases: the item bought. */
public class PurchaseAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public List<MyPurchaseModel> items = new ArrayList<>();

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        MyPurchaseModel item = items.get(position);
        // Shows the courseName of the first linked course. When the course list is null or empty,
        // it falls back to the raw itemid.
        holder.text.setText(item.course == null || item.course.isEmpty() ? item.itemid : item.course.get(0).courseName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
