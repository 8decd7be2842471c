package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config (not served), under the minified member names the app
 * calls: b is the executor, a() fetches and activates, d(key) reads a long. The values that a
 * fetch brings are the system properties named "remote_config." + key, read at fetch time.
 */
public final class FirebaseRemoteConfig {
    public final Executor b = Executors.newSingleThreadExecutor();
    private final Map<String, String> active = new HashMap<>();
    long minimumFetchIntervalInSeconds = 43200L;

    /** fetchAndActivate: true when the fetched values differ from the active ones. */
    public Task<Boolean> a() {
        // This fetches on every call, whereas Firebase skips the fetch within the minimum fetch
        // interval.
        Map<String, String> fetched = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("remote_config.")) {
                fetched.put(name.substring("remote_config.".length()), System.getProperty(name));
            }
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** getLong: the active value, or 0 when it is missing or not a number. */
    public long d(String key) {
        try {
            return Long.parseLong(active.get(key).trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
