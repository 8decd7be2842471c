/*
 * Counts down a live-class poll once a second. On each tick it writes the time left as mm:ss into
 * the timer view of both the portrait and the landscape poll layouts held by the LivePollManager
 * target. At the end it shows 00:00 and closes the options adapter of each layout.
 */
package timers;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.tornevo.core.adapter.PollOptionAdapter;

import app.poll.LivePollManager;
import app.ui.binding.PollBinding;

/** Countdowns; kind 2 shows the time left of a live-class poll, and closes its voting when the time is up. */
public final class PollCountDownTimer extends CountDownTimer {
    public final Object target;
    public final int kind;

    public PollCountDownTimer(Object target, int kind, long millis) {
        super(millis, 1000);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds, so 59,001 ms left gives 60 and shows 01:00, and the last
        // second shows 00:01 rather than 00:00 before onFinish.
        long seconds = (millisUntilFinished + 999) / 1000;
        show(String.format("%02d:%02d", seconds / 60, seconds % 60), false);
    }

    @Override
    public void onFinish() {
        show("00:00", true);
    }

    private void show(String time, boolean ended) {
        LivePollManager manager = (LivePollManager) target;
        for (PollBinding binding : new PollBinding[]{manager.getMainBinding(), manager.getLandscapeBinding()}) {
            if (binding == null) continue;
            ((TextView) binding.timerView).setText(time);
            binding.timerView.setVisibility(View.VISIBLE);
            if (ended && binding.optionsRecycler.getAdapter() instanceof PollOptionAdapter) {
                ((PollOptionAdapter) binding.optionsRecycler.getAdapter()).close();
            }
        }
    }
}
