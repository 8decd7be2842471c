// Shell for GraphView's Viewport (minified; library inner work).
package com.jjoe64.graphview;

public class m_2 {
    public Bounds e = new Bounds();

    public static class Bounds {
        public double c;
        public double d;
    }

    public double a(boolean completeRange) {
        return e.c;
    }

    public double b(boolean completeRange) {
        return e.d;
    }
}
