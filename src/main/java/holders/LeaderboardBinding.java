/*
 * Builds the dialog's views in code rather than inflating a layout. create stacks a title text
 * above an empty list in a vertical LinearLayout. The title isn't kept, so afterwards only the
 * root and the list can be reached.
 */
package holders;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/** The views of a poll's leaderboard dialog: its title and the list. */
public final class LeaderboardBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public LeaderboardBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static LeaderboardBinding create(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.poll_leaderboard);
        root.addView(title);
        // The list gets no layout manager or adapter here. It shows no rows until the caller sets
        // both.
        RecyclerView list = new RecyclerView(context);
        root.addView(list);
        return new LeaderboardBinding(root, list);
    }
}
