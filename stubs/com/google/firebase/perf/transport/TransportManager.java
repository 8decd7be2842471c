// Shell for Firebase Performance's TransportManager (not served).
package com.google.firebase.perf.transport;

public class TransportManager {
    public static Object E;

    public void d(Object builder, com.google.firebase.perf.v1.ApplicationProcessState state) {
    }
}
