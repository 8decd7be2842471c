package runnables;

import app.ui.GdCoursesFragment;

/** The app's delayed steps, one per kind: 12 ends GdCoursesFragment's wait once its start is done; 13 and 14 refresh a poll's vote counts. */
public final class DelayedStepRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedStepRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 12, 13 and 14 do nothing.
        switch (kind) {
            case 12:
                ((GdCoursesFragment) target).dismissPleaseWaitDialog();
                break;
            case 13: {
                // The vote counts of a course chat room's poll, again after its update interval.
                app.poll.ActivePollController controller = (app.poll.ActivePollController) target;
                controller.getChatRoomViewModel().getPollResults(controller, controller.getPollId());
                // Posts itself again, so the counts keep refreshing every interval until the
                // handler is null or this runnable is removed from it.
                if (controller.getHandler() != null) controller.getHandler().postDelayed(this, controller.getUpdateVoteDuration());
                break;
            }
            case 14: {
                // The vote counts of a live-class poll, again after its update interval.
                app.poll.LivePollManager manager = (app.poll.LivePollManager) target;
                manager.getFirebaseViewModel().getVoteCounts(manager, manager.getKey());
                // The same repeat as kind 13; removing this instance from the tick handler stops
                // it.
                if (manager.getTickHandler() != null) manager.getTickHandler().postDelayed(this, manager.getUpdateVoteDuration());
                break;
            }
            default:
                break;
        }
    }
}
