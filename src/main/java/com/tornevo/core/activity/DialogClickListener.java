package com.tornevo.core.activity;

import android.content.DialogInterface;

/** A dialog button that closes its dialog (kind 12: OK of the no-internet notice; kind 7: Cancel of the not-enough-space dialog). */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * kind only labels the use. onClick dismisses the dialog whatever the kind is.
     */
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
