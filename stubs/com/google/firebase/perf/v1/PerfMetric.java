// Shell for Firebase Performance's PerfMetric and its builder (not served).
package com.google.firebase.perf.v1;

public class PerfMetric {
    public static Builder U() {
        return new Builder();
    }

    public static void P(PerfMetric metric, GaugeMetric value) {
    }

    public static void Q(PerfMetric metric, TraceMetric value) {
    }

    public static void R(PerfMetric metric, NetworkRequestMetric value) {
    }

    public static class Builder {
        public Object b;

        public void r() {
        }
    }
}
