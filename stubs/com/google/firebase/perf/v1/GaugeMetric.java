// Shell for Firebase Performance's GaugeMetric (not served).
package com.google.firebase.perf.v1;

public class GaugeMetric {
}
