// Stand-in for Firebase Realtime Database's DataSnapshot (not served): a key, its value and children.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    public final String key;
    public final Object value;
    public final List<DataSnapshot> children = new ArrayList<>();
    private final DatabaseReference ref;

    public DataSnapshot(String key, Object value) {
        this(key, value, null);
    }

    DataSnapshot(String key, Object value, DatabaseReference ref) {
        this.key = key;
        this.value = value;
        this.ref = ref;
        if (value instanceof List) {
            List<?> items = (List<?>) value;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) children.add(new DataSnapshot(String.valueOf(i), items.get(i), ref == null ? null : ref.child(String.valueOf(i))));
            }
        } else if (value instanceof Map) {
            // Children come in the order of their keys, as the real client gives them by default.
            for (Map.Entry<?, ?> entry : new TreeMap<>((Map<?, ?>) value).entrySet()) {
                // Keys sort as strings here, so "10" precedes "2"; Firebase puts integer keys
                // first, in numeric order.
                String childKey = String.valueOf(entry.getKey());
                children.add(new DataSnapshot(childKey, entry.getValue(), ref == null ? null : ref.child(childKey)));
            }
        }
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /** The value as the given class, field by field for a model. */
    public <T> T getValue(Class<T> type) {
        if (value == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), type);
    }

    public Iterable<DataSnapshot> getChildren() {
        return children;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String childKey : FirebaseDatabase.segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(childKey) : null;
        }
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), node, ref == null ? null : ref.child(path));
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
