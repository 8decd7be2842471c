package com.tornevo.core.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the current-affairs bytes, one card a page. */
public class ByteVerticalViewPager extends ViewPager {
    public ByteVerticalViewPager(Context context) {
        super(context);
    }

    /**
     * This constructor lets the pager be declared in layout XML.
     */
    public ByteVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
