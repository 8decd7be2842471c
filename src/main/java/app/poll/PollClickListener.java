/*
 * Toggles a poll's options list and its arrow, or asks for the leaderboard. For an
 * ActivePollController owner the kind is not read and the controller's own poll views are used.
 * For a LivePollManager, kinds 0-1 use the main binding, 2-3 the landscape one, and 4 or more
 * fetch the leaderboard under the manager's key.
 */
package app.poll;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PollBinding;

/** Clicks on a poll: 0-3 (arrow, question; 2-3 landscape) show or hide the options, 4-5 load the leaderboard. */
public final class PollClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public PollClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RecyclerView options;
        ImageView arrow;
        if (owner instanceof ActivePollController) {
            options = ((ActivePollController) owner).getPollViews().optionsList;
            arrow = ((ActivePollController) owner).getPollViews().arrowIcon;
        } else {
            LivePollManager manager = (LivePollManager) owner;
            if (kind >= 4) {
                manager.getFirebaseViewModel().getLeaderboard(manager, manager.getKey());
                return;
            }
            PollBinding binding = kind < 2 ? manager.getMainBinding() : manager.getLandscapeBinding();
            options = binding.optionsRecycler;
            arrow = binding.arrowIcon;
        }
        // Visible options are hidden with the arrow at 0 degrees; otherwise they are shown with
        // the arrow turned 180 degrees.
        boolean shown = options.getVisibility() == View.VISIBLE;
        options.setVisibility(shown ? View.GONE : View.VISIBLE);
        arrow.setRotation(shown ? 0f : 180f);
    }
}
