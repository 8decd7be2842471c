// Shell for Firebase Performance's SessionManager (not served).
package com.google.firebase.perf.session;

public class SessionManager {
    public static void b(SessionManager manager, android.content.Context context, PerfSession session) {
    }
}
