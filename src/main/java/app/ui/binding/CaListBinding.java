package app.ui.binding;

import android.view.View;

/** Views of a current-affairs list: its refresh layout, status texts and list. */
public final class CaListBinding {
    public final View swipeRefresh;
    public final View statusText;
    public final View secondaryText;
    public final View recyclerView;

    /**
     * All four parameters are plain View, so passing them in another order still compiles.
     */
    public CaListBinding(View swipeRefresh, View statusText, View secondaryText, View recyclerView) {
        this.swipeRefresh = swipeRefresh;
        this.statusText = statusText;
        this.secondaryText = secondaryText;
        this.recyclerView = recyclerView;
    }
}
