// Stand-in for Firebase Performance's URL connection wrapper (not served): hands the connection back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    /**
     * This hands the connection back unwrapped, whereas Firebase Performance wraps it to record
     * network metrics.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
