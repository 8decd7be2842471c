// Stand-in for the card slider library's own copy of ViewPager2 (the library is not served): a
// horizontal list of its adapter's pages that keeps the current page.
package com.github.islamkhsh.viewpager2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 extends RecyclerView {
    private int currentItem;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Not clamped or animated here; the library clamps the item and scrolls smoothly.
     */
    public void setCurrentItem(int item) {
        currentItem = item;
        scrollToPosition(item);
    }
}
