package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.NotesAdapter;
import com.tornevo.core.model.NoteModel;
import com.tornevo.core.viewmodel.NoteViewModel;

import java.util.List;

import app.poll.AppConfig;
import listener.NotesListener;

public class NotesFragment extends BaseFragment implements NotesListener {
    public String query = "";
    public RecyclerView recyclerView;
    /**
     * When no config is available, titles are scrollable by default.
     */
    public final boolean notesTitleScrollable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The query must be set before onCreateView, because notes are fetched here with the
        // current query; a fragment that the system recreates gets it back from its arguments.
        if (getArguments() != null) this.query = getArguments().getString("query", this.query);
        View v = inflater.inflate(2131558934, container, false);
        NoteViewModel noteVM = new ViewModelProvider(this).get(NoteViewModel.class);
        this.recyclerView = (RecyclerView) v.findViewById(R.id.notesRV);
        noteVM.getNotes(this, this.query);
        return v;
    }

    public NotesFragment() {
        // The flag is true only when config exists and the value is exactly "1", or when config is
        // missing.
        this.notesTitleScrollable = AppConfig.isConfigAvailable() ? "1".equals(AppConfig.getConfig().getBasic().getNOTES_TITLE_SCROLLABLE()) : true;
    }

    /**
     * The query passed here replaces the default empty string; it is kept in the arguments too.
     */
    public NotesFragment(String query) {
        this.notesTitleScrollable = AppConfig.isConfigAvailable() ? "1".equals(AppConfig.getConfig().getBasic().getNOTES_TITLE_SCROLLABLE()) : true;
        this.query = query;
        Bundle arguments = new Bundle();
        arguments.putString("query", query);
        setArguments(arguments);
    }

    @Override
    public void setNotes(List<NoteModel> notes) {
        recyclerView.setAdapter(new NotesAdapter(notes, notesTitleScrollable));
    }
}
