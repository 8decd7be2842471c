package app.listener;

import android.content.Context;

import app.ui.CourseDetailFragment;

/**
 * A step run when a button of a sheet is chosen. Kind 3 goes on to the course's payment options;
 * the (Context, step) form runs the step it wraps.
 */
public final class ChatValueListener implements Runnable {
    public final Object owner;
    public final int kind;
    public final ChatValueListener next;

    public ChatValueListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.next = null;
    }

    public ChatValueListener(Context context, ChatValueListener next) {
        this.owner = context;
        this.kind = -1;
        this.next = next;
    }

    @Override
    public void run() {
        if (next != null) {
            next.run();
        } else if (kind == 3) {
            ((CourseDetailFragment) owner).showPaymentOptions();
        }
    }
}
