package runnables;

import app.poll.LivePollManager;

/** Work run later; kind 26 loads the vote counts of a live-class poll once a vote has had time to be stored. */
public final class DelayedPollRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedPollRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing. This runs only once; unlike kind 14 of DelayedStepRunnable,
        // it does not post itself again.
        if (kind == 26) {
            LivePollManager manager = (LivePollManager) target;
            manager.getFirebaseViewModel().getVoteCounts(manager, manager.getKey());
        }
    }
}
