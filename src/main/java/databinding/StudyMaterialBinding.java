/*
 * Keeps the list screen's views in fields typed as Object, so callers must cast each one back
 * before use. The constructor takes the first three as views but stores them untyped.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;

/** Views of the study-material list (fragment_study_material), as StudyMaterialTypeTwoFragment names them. */
public final class StudyMaterialBinding {
    public final Object recyclerView;
    public final Object swipeRefreshLayout;
    public final Object root;
    public final Object noDataLayout;
    public final Object noNetworkLayout;

    /**
     * noDataLayout and noNetworkLayout come in already as Object and are stored unchanged.
     */
    public StudyMaterialBinding(View recyclerView, View swipeRefreshLayout, ViewGroup root, Object noDataLayout, Object noNetworkLayout) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.root = root;
        this.noDataLayout = noDataLayout;
        this.noNetworkLayout = noNetworkLayout;
    }
}
