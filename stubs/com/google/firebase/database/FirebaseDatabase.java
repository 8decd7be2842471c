// Stand-in for Firebase Realtime Database (not served): one tree in memory for the whole process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Seeded from -Dstart.db, else stubs/firebase/database.json. A write replaces the node at its path,
 * then each listener above or below it gets the new snapshot on the main looper.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Map<String, Object> root = new HashMap<>();
    final List<Query.Listener> listeners = new ArrayList<>();
    private long lastPush;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            File seed = new File(System.getProperty("start.db", "stubs/firebase/database.json"));
            if (seed.exists()) {
                try (Reader in = new FileReader(seed)) {
                    instance.root.putAll((Map<String, Object>) instance.store(JsonParser.parseReader(in)));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }

    synchronized String pushKey() {
        // Keys here are "-N" followed by a counter kept at or above the clock in microseconds,
        // unlike the real client's 20-character keys made of time and random characters.
        lastPush = Math.max(lastPush + 1, System.currentTimeMillis() * 1000);
        return "-N" + lastPush;
    }

    /** The value of the node as the client hands it out: maps keyed 0..n-1 become lists. */
    synchronized DataSnapshot snapshot(String path) {
        Object node = root;
        for (String key : segments(path)) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        return new DataSnapshot(key, read(node), new DatabaseReference(this, path));
    }

    void write(String path, Object value) {
        writeAll(path, java.util.Collections.singletonMap("", value));
    }

    /** Writes each value at path/key, then tells every listener above or below one of them. */
    void writeAll(String path, Map<String, Object> values) {
        Set<Query.Listener> told = new LinkedHashSet<>();
        synchronized (this) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String at = (path + "/" + entry.getKey()).replaceAll("^/+|/+$", "");
                Map<String, Object> node = root;
                List<String> keys = segments(at);
                for (int i = 0; i < keys.size() - 1; i++) {
                    Object next = node.get(keys.get(i));
                    if (!(next instanceof Map)) node.put(keys.get(i), next = new HashMap<String, Object>());
                    node = (Map<String, Object>) next;
                }
                Object stored = store(new Gson().toJsonTree(entry.getValue()));
                if (keys.isEmpty()) {
                    root.clear();
                    if (stored instanceof Map) root.putAll((Map<String, Object>) stored);
                } else if (stored == null) {
                    node.remove(keys.get(keys.size() - 1));
                } else {
                    node.put(keys.get(keys.size() - 1), stored);
                }
                for (Query.Listener listener : listeners) {
                    // Each listener on the written path or on a path above or below it is told,
                    // even when its value did not change; the real client raises a value event
                    // only on a change.
                    if (at.startsWith(listener.path) || listener.path.startsWith(at)) told.add(listener);
                }
            }
        }
        for (Query.Listener listener : told) listener.tell();
    }

    void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    static List<String> segments(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) if (!key.isEmpty()) keys.add(key);
        return keys;
    }

    /** JSON as the tree keeps it: objects and arrays as maps, whole numbers as Long. */
    private Object store(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            if (json.getAsJsonPrimitive().isBoolean()) return json.getAsBoolean();
            if (!json.getAsJsonPrimitive().isNumber()) return json.getAsString();
            double number = json.getAsDouble();
            return number == Math.rint(number) ? (Object) json.getAsLong() : (Object) number;
        }
        Map<String, Object> map = new HashMap<>();
        if (json.isJsonArray()) {
            for (int i = 0; i < json.getAsJsonArray().size(); i++) {
                Object item = store(json.getAsJsonArray().get(i));
                if (item != null) map.put(String.valueOf(i), item);
            }
        } else if (json.getAsJsonObject().has(".sv")) {
            // Any object holding a ".sv" key, whatever its value, becomes this device's clock in
            // milliseconds; with the real database the server puts in its own time.
            return System.currentTimeMillis();
        } else {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                Object item = store(entry.getValue());
                if (item != null) map.put(entry.getKey(), item);
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static Object read(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        boolean list = true;
        for (String key : map.keySet()) list &= key.matches("\\d{1,9}") && Integer.parseInt(key) < 2 * map.size();
        if (list) {
            List<Object> items = new ArrayList<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                int index = Integer.parseInt(entry.getKey());
                while (items.size() <= index) items.add(null);
                items.set(index, read(entry.getValue()));
            }
            return items;
        }
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) copy.put(entry.getKey(), read(entry.getValue()));
        return copy;
    }
}
