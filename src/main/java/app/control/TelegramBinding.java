package app.control;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a list screen with a no-data layout; kind 7 is layout fragment_telegram, the groups
 * of a course.
 */
public final class TelegramBinding {
    public final RelativeLayout rootView;
    public final ImageView icon;
    public final LinearLayout noDataLayout;
    public final RecyclerView recyclerView;
    /**
     * Which layout these views came from, since the same class serves more than one list screen.
     */
    public final int kind;

    /**
     * Stores the views as given; none is checked for null.
     */
    public TelegramBinding(RelativeLayout rootView, ImageView icon, LinearLayout noDataLayout, RecyclerView recyclerView, int kind) {
        this.rootView = rootView;
        this.icon = icon;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }
}
