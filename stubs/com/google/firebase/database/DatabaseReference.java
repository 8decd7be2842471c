// Stand-in for Firebase Realtime Database's DatabaseReference (not served): a path of the tree to read and write.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, (path + "/" + pathString).replaceAll("^/+|/+$", "").replaceAll("/+", "/"));
    }

    /** A child under a new key; keys made later sort after it. */
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Replaces the node: a map, a list, a model object (its fields), a text, number or boolean; null removes it. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        // The task is already complete here, whereas Firebase completes it only once the server
        // commits the write.
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
