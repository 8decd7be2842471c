// Shell for the Facebook SDK's Validate under its minified name (library inner work).
package com.facebook.internal;

public final class O_2 {
    private O_2() {
    }

    public static void f() {
    }
}
