package emptyview;

import android.view.View;
import android.widget.RelativeLayout;

import com.tornevo.core.R;

/** Views of the empty-state include (layout_empty_state): its root and its message. */
public final class NoDataLayoutBinding {
    public Object rootLayout;
    public Object messageText;

    public static NoDataLayoutBinding bind(View view) {
        NoDataLayoutBinding binding = new NoDataLayoutBinding();
        // The view must be a RelativeLayout, or the cast throws.
        binding.rootLayout = (RelativeLayout) view;
        // messageText is null when the view has no empty_state_message child.
        binding.messageText = view.findViewById(R.id.empty_state_message);
        return binding;
    }
}
