package holders;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/** The views of a poll's leaderboard dialog: its title and the list. */
public final class CallHolder {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public CallHolder(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static CallHolder create(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.poll_leaderboard);
        root.addView(title);
        RecyclerView list = new RecyclerView(context);
        root.addView(list);
        return new CallHolder(root, list);
    }
}
