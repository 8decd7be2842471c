// Shell for the Facebook SDK's FetchedAppSettingsManager under a minified name.
package com.facebook.internal;

public final class y_2 {
    public static v_2 b(String applicationId) {
        return null;
    }
}
