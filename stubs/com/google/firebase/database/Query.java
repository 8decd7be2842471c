// Stand-in for Firebase Realtime Database's Query (not served): listens to one path of the tree.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Called now with the node's value and again on each change below or above it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Listener registered = new Listener(listener, false);
        synchronized (database) {
            database.listeners.add(registered);
        }
        registered.tell();
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Listener(listener, true).tell();
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            // Removes the listener from every path, not just this query's path as the real client
            // does.
            database.listeners.removeIf(registered -> registered.listener == listener);
        }
    }

    final class Listener {
        final String path = Query.this.path;
        final ValueEventListener listener;
        final boolean once;

        Listener(ValueEventListener listener, boolean once) {
            this.listener = listener;
            this.once = once;
        }

        void tell() {
            DataSnapshot snapshot = database.snapshot(path);
            database.post(() -> {
                boolean listening;
                synchronized (database) {
                    listening = database.listeners.contains(this);
                }
                // onCancelled is never called here.
                if (once || listening) listener.onDataChange(snapshot);
            });
        }
    }
}
