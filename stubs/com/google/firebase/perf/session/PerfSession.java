// Shell for Firebase Performance's PerfSession (not served).
package com.google.firebase.perf.session;

public class PerfSession {
}
