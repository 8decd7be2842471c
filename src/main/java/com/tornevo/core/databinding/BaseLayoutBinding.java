package com.tornevo.core.databinding;

import android.view.View;

/** The two parts of a screen that BaseFragment swaps: its content and its no-internet notice. */
public final class BaseLayoutBinding {
    public final View contentLayout;
    public final View noInternetLayout;

    /**
     * Holds the two views only; nothing here inflates, shows or hides either of them.
     */
    public BaseLayoutBinding(View contentLayout, View noInternetLayout) {
        this.contentLayout = contentLayout;
        this.noInternetLayout = noInternetLayout;
    }
}
