// Shell for a Facebook SDK internal registry under its minified name: callbacks by key.
package com.facebook.internal;

import java.util.HashMap;
import java.util.Map;

public final class i {
    public static final Map<Object, Object> b = new HashMap<>();

    private i() {
    }
}
