/*
 * Builds a search box above a container and keeps one NotesFragment in it through the child
 * fragment manager. Each search replaces it with a new NotesFragment built with the trimmed query.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tornevo.core.R;

/** The notes screen: a search box over NotesFragment, which a search shows again with the query. */
public class NotesHostFragment extends BaseFragment {
    public EditText searchInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        searchInput = new EditText(inflater.getContext());
        // The ids let the views keep their state, and give the fragment transaction a container to
        // find; replace needs the container to be in this view.
        searchInput.setId(R.id.notes_search);
        searchInput.setHint(R.string.search_notes);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action, not only search, runs the search and is reported as handled.
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            showNotes(searchInput.getText().toString().trim());
            return true;
        });
        layout.addView(searchInput);
        FrameLayout notes = new FrameLayout(inflater.getContext());
        notes.setId(R.id.notes_container);
        layout.addView(notes, new LinearLayout.LayoutParams(-1, -1));
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After recreation the child fragment manager brings back the earlier NotesFragment, so a
        // new one is added only on first creation.
        if (savedInstanceState == null) showNotes("");
    }

    public void showNotes(String query) {
        getChildFragmentManager().beginTransaction().replace(R.id.notes_container, new NotesFragment(query)).commit();
    }
}
