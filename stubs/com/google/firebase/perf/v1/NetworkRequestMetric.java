// Shell for Firebase Performance's NetworkRequestMetric (not served).
package com.google.firebase.perf.v1;

public class NetworkRequestMetric {
}
