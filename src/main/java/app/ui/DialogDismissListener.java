/*
 * Dismisses its dialog on every click whatever type holds, since the switch has only a default
 * branch; the dialog reference is kept for the listener's whole life.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses the given dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
