// Shell for a library's static set-up helper, under the name the app gives it; PlatformBase's static block calls it.
package com.tornevo.core.adapter;

public final class AdapterSupport {
    private AdapterSupport() {
    }

    public static void prepare(int flags) {
    }
}
