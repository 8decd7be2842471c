// Shell for the Facebook SDK's FetchedAppSettings under a minified name.
package com.facebook.internal;

public class v_2 {
    public boolean l;
}
