package com.tornevo.core.activity;

import android.view.View;

/** The app's long-press listeners, one per kind: 5 swallows a long press on the in-app web page. */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;

    public LongClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 5:
                // Returning true consumes the long press, so nothing else follows from it. Other
                // kinds leave the press to the view.
                return true;
            default:
                return false;
        }
    }
}
