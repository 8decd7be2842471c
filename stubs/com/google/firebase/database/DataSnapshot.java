// Stand-in for Firebase Realtime Database's DataSnapshot (not served): a key, its value and children.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    public final String key;
    public final Object value;
    public final List<DataSnapshot> children = new ArrayList<>();

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public Iterable<DataSnapshot> getChildren() {
        return children;
    }
}
