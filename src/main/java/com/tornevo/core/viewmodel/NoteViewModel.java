package com.tornevo.core.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import listener.NotesListener;
import network.ApiClient;

/** Loads the notes that match a search query (an empty query matches all); answers on the main thread. */
public class NoteViewModel extends ViewModel {
    public void getNotes(NotesListener listener, String query) {
        ApiClient.getInstance().createService().getNotes(query)
                .enqueue(new ApiCallback<>(notes -> main().post(() -> listener.setNotes(notes)), () -> main().post(() -> listener.setNotes(new ArrayList<>()))));
    }

    /**
     * A new Handler on each call; all of them post to the main looper.
     */
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
