/*
 * Inflates the poll layout into a given parent, adds it there, and keeps the timer, option list,
 * arrow and question views for the live-class poll code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/** The views of a live-class poll (layout layout_poll). */
public final class PollBinding {
    public final View pollLayout;
    public final TextView timerView;
    public final RecyclerView optionsRecycler;
    public final ImageView arrowIcon;
    public final TextView questionText;

    private PollBinding(View root) {
        pollLayout = root;
        timerView = root.findViewById(R.id.poll_timer);
        optionsRecycler = root.findViewById(R.id.poll_options);
        arrowIcon = root.findViewById(R.id.poll_arrow);
        questionText = root.findViewById(R.id.poll_question);
    }

    public static PollBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating against the parent without attaching gives root the parent's layout params.
        // The next line adds it by hand, so parent must be non-null.
        View root = inflater.inflate(R.layout.layout_poll, parent, false);
        parent.addView(root);
        return new PollBinding(root);
    }
}
