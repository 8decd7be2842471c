package com.tornevo.core.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

/** A row of the plain lists: one line of text. */
public class TextRowHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public TextRowHolder(ViewGroup parent) {
        // The item view is the TextView itself, so text and itemView are the same object.
        super(new TextView(parent.getContext()));
        text = (TextView) itemView;
        text.setPadding(32, 24, 32, 24);
        text.setMinimumHeight(96);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The course's name and its price, or "Free" for a course without a price. */
    public static String courseText(CourseModel course) {
        String price = course.getPrice();
        // A null, empty or "0" price shows "Free". A price of "499" shows "Name · ₹499", and "00"
        // is not treated as free.
        return course.getCourseName() + " · " + (price == null || price.isEmpty() || price.equals("0") ? "Free" : "₹" + price);
    }
}
