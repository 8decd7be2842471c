/*
 * Shows TestSeriesModel rows in a RecyclerView and passes every tap to two callbacks.
 * onCreateViewHolder inflates item_test_series for each new holder. onBindViewHolder fills the
 * title, counts and price and wires the buttons for the model at that position. Buy and View Demo
 * go to the TestSeriesAdapterListener. A tap on the row itself first tells that listener which
 * series is selected, then calls setMyTest, then asks the TestSeriesActivityListener to open the
 * series by its id.
 */
package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

import app.listener.TestSeriesActivityListener;
import app.listener.TestSeriesListener;

/** Rows of test series: title, counts and price, with "View Demo" and "Buy Now" where they apply. */
public class TestSeriesAdapter extends RecyclerView.Adapter<TestSeriesAdapter.ViewHolder> {
    /**
     * Kept as the caller passed it. getItemCount and binding read it live, so a caller that
     * changes it must notify the adapter.
     */
    public final List<TestSeriesModel> items;
    public final TestSeriesAdapterListener listener;
    public final TestSeriesActivityListener activityListener;
    public final Fragment fragment;
    public final TestSeriesListener testSeriesListener;

    public TestSeriesAdapter(List<TestSeriesModel> items, TestSeriesAdapterListener listener, TestSeriesActivityListener activityListener,
                             Fragment fragment, TestSeriesListener testSeriesListener) {
        this.items = items;
        this.listener = listener;
        this.activityListener = activityListener;
        this.fragment = fragment;
        this.testSeriesListener = testSeriesListener;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView counts;
        final TextView price;
        final Button demo;
        final Button buy;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.test_series_title);
            counts = view.findViewById(R.id.test_series_counts);
            price = view.findViewById(R.id.test_series_price);
            demo = view.findViewById(R.id.test_series_demo);
            buy = view.findViewById(R.id.test_series_buy);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_series, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TestSeriesModel model = items.get(position);
        holder.title.setText(model.getTitle());
        // A null count shows as "0": 12 tests and a null PDF count give "12 Tests, 0 PDFs".
        holder.counts.setText((model.getTotalTestTitle() == null ? "0" : model.getTotalTestTitle()) + " Tests, "
                + (model.getTotaltestpdf() == null ? "0" : model.getTotaltestpdf()) + " PDFs");
        // Only the exact string "1" means purchased, and putting the literal first in equals also
        // copes with null. Null, "0" or any other value shows the offer price and the Buy button.
        boolean purchased = "1".equals(model.getIsPurchased());
        holder.price.setText(purchased ? "Purchased" : "\u20b9" + model.getOfferPrice());
        holder.buy.setVisibility(purchased ? View.GONE : View.VISIBLE);
        // Click listeners are set again on every bind because holders are reused; each lambda
        // captures this position's model, not the holder.
        holder.buy.setOnClickListener(v -> listener.buyTestSeries(model));
        holder.demo.setVisibility("1".equals(model.getDemo()) ? View.VISIBLE : View.GONE);
        holder.demo.setOnClickListener(v -> listener.viewDemo(model.getId()));
        holder.itemView.setOnClickListener(v -> {
            listener.setSelectedTestSeries(model);
            listener.setMyTest();
            activityListener.openTestSeries(model.getId());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
