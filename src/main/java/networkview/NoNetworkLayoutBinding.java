/*
 * Wraps an inflated no-connection view so its container and message are reached without a second
 * lookup.
 */
package networkview;

import android.view.View;
import android.widget.LinearLayout;

import com.tornevo.core.R;

/** Views of the no-connection include (layout_no_connection): its container and its message. */
public final class NoNetworkLayoutBinding {
    public Object containerLayout;
    public Object messageText;

    public static NoNetworkLayoutBinding bind(View view) {
        NoNetworkLayoutBinding binding = new NoNetworkLayoutBinding();
        // The given view must itself be the LinearLayout; any other view type fails here with a
        // ClassCastException.
        binding.containerLayout = (LinearLayout) view;
        binding.messageText = view.findViewById(R.id.no_connection_message);
        return binding;
    }
}
