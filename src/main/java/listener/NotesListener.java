package listener;

import com.tornevo.core.model.NoteModel;

import java.util.List;

/** Receives the notes that match the query asked for. */
public interface NotesListener {
    /**
     * The list holds only notes that match the query sent.
     */
    void setNotes(List<NoteModel> notes);
}
