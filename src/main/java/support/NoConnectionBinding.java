package support;

import android.view.View;
import android.widget.LinearLayout;

import com.tornevo.core.R;

/** Views of the no-connection include (layout_no_connection): its root and its message. */
public final class NoConnectionBinding {
    public Object root;
    public Object messageText;

    public static NoConnectionBinding bind(View view) {
        NoConnectionBinding binding = new NoConnectionBinding();
        // The include's root must be a LinearLayout, or this cast throws ClassCastException.
        binding.root = (LinearLayout) view;
        // Null when the include has no view with this id.
        binding.messageText = view.findViewById(R.id.no_connection_message);
        return binding;
    }
}
