/*
 * Inflates layout_bottom_sheet_buy_now and keeps its root and its two buttons, each found once
 * when the binding is made.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tornevo.core.R;

/** The views of layout_bottom_sheet_buy_now: buy directly, or go back. */
public final class LayoutBottomSheetBuyNowBinding {
    public final LinearLayout root;
    public final Button directly;
    public final Button goBack;

    private LayoutBottomSheetBuyNowBinding(LinearLayout root) {
        this.root = root;
        this.directly = root.findViewById(R.id.directly);
        this.goBack = root.findViewById(R.id.go_back);
    }

    public static LayoutBottomSheetBuyNowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_bottom_sheet_buy_now, parent, attachToParent);
        // The layout's root must be a LinearLayout. With attachToParent true the inflater hands
        // back parent, and parent is what gets cast.
        return new LayoutBottomSheetBuyNowBinding((LinearLayout) view);
    }

    /**
     * Returns the same view as the public root field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
