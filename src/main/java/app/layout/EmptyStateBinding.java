package app.layout;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.views.FragmentProfileTabsBinding;

/**
 * Views of a list screen (its list, refresh layout, empty-state and no-connection includes) or of
 * the empty-state include itself; each field holds the view that its layout has there.
 */
public final class EmptyStateBinding {
    public Object root;
    public Object recyclerView;
    public Object swipeRefresh;
    public Object emptyState;
    public Object noConnection;
    /** The empty state's message (the include's text). */
    public Object messageText;
    // The same root and message as other screens name them; context is the screen of a call whose
    // answer shows a sheet (MultiCallback's other kinds).
    public Object rootLayout;
    public Object message;
    public Object messageView;
    public Object context;

    /**
     * For a list screen; parts that a screen lacks may be passed as null, and messageText stays
     * null on this path.
     */
    public EmptyStateBinding(RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ConstraintLayout root, EmptyStateBinding emptyState, FragmentProfileTabsBinding noConnection) {
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.root = root;
        this.emptyState = emptyState;
        this.noConnection = noConnection;
    }

    /**
     * For the include alone: root, emptyState and rootLayout all hold this one layout.
     */
    private EmptyStateBinding(RelativeLayout emptyState) {
        this.root = emptyState;
        this.emptyState = emptyState;
        // findViewById gives null when the layout has no view with this id.
        this.messageText = emptyState.findViewById(com.tornevo.core.R.id.empty_state_message);
        this.rootLayout = emptyState;
        // The three message names point at the same view.
        this.message = this.messageView = this.messageText;
    }

    /** The empty-state include (layout_empty_state), whose root is the empty state. */
    public static EmptyStateBinding bind(View view) {
        // Throws ClassCastException unless the view is a RelativeLayout.
        return new EmptyStateBinding((RelativeLayout) view);
    }
}
