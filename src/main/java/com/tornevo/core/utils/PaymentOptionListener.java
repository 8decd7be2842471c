package com.tornevo.core.utils;

import android.app.Dialog;
import android.view.View;

/** Kind 19: a payment choice of a sheet; closes the sheet and runs the step chosen. */
public final class PaymentOptionListener implements View.OnClickListener {
    public final int kind;
    public final Runnable step;
    public final Dialog dialog;

    public PaymentOptionListener(int kind, Runnable step, Dialog dialog) {
        this.kind = kind;
        this.step = step;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed before the step runs, so it closes even if the step throws.
        dialog.dismiss();
        step.run();
    }
}
