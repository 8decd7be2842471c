/*
 * Inflates the same poll layout as PollBinding into a parent and adds it there. It keeps the
 * arrow, option list and question views, but not the timer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/** The views of a course chat room's poll (layout layout_poll). */
public final class StudyMaterialBinding {
    public final View container;
    public final ImageView arrowIcon;
    public final RecyclerView optionsList;
    public final TextView questionText;

    private StudyMaterialBinding(View root) {
        container = root;
        arrowIcon = root.findViewById(R.id.poll_arrow);
        optionsList = root.findViewById(R.id.poll_options);
        questionText = root.findViewById(R.id.poll_question);
    }

    public static StudyMaterialBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated without attaching so it takes the parent's layout params, then
        // added by hand, so parent must be non-null.
        View root = inflater.inflate(R.layout.layout_poll, parent, false);
        parent.addView(root);
        return new StudyMaterialBinding(root);
    }
}
