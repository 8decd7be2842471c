package com.tornevo.core.activity;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog (kind 7: Cancel of the not-enough-space dialog). */
public class TrendingFragment implements DialogInterface.OnClickListener {
    public final int kind;

    public TrendingFragment(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
