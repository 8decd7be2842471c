// Shell for Firebase Performance's TraceMetric (not served).
package com.google.firebase.perf.v1;

public class TraceMetric {
}
