/*
 * Inflates a layout and binds its root, a frame container and an included section wrapped in a
 * profile-tabs binding. inflate throws when either child view is absent rather than returning a
 * partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tornevo.core.R;
import views.ViewBinder;
import app.views.FragmentProfileTabsBinding;

public final class FrameContentBinding {
    public final LinearLayout root;
    public final FrameLayout container;
    public final FragmentProfileTabsBinding inner;

    public FrameContentBinding(LinearLayout root, FrameLayout container, FragmentProfileTabsBinding inner) {
        this.root = root;
        this.container = container;
        this.inner = inner;
    }

    public static FrameContentBinding inflate(LayoutInflater layoutInflater) {
        // The view is inflated without a parent, so the returned root is not attached to any
        // hierarchy.
        View inflate = layoutInflater.inflate(2131558604, null, false);
        // id tracks the view currently being looked up, so the exception names whichever child was
        // missing first. For example, a found container with no inner view reports R.id.inner.
        int id = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildViewById(R.id.container, inflate);
        if (frameLayout != null) {
            id = R.id.inner;
            View innerView = ViewBinder.findChildViewById(R.id.inner, inflate);
            if (innerView != null) {
                // The inflated root is cast to LinearLayout, and the inner view is wrapped through
                // FragmentProfileTabsBinding.bind.
                return new FrameContentBinding((LinearLayout) inflate, frameLayout, FragmentProfileTabsBinding.bind(innerView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
