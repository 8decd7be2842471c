// Shell for Crashlytics' Utils (Crashlytics is not served).
package com.google.firebase.crashlytics.internal.common;

public final class Utils {
    public static int a;
}
