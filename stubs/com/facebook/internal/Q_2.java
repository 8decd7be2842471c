// Shell for the Facebook SDK's Logger under its minified name (library inner work).
package com.facebook.internal;

public final class Q_2 {
    private Q_2() {
    }

    public static void b(Object behavior, String tag, String message) {
    }
}
