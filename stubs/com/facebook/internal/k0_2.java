// Shell for the Facebook SDK's WorkQueue under a minified name.
package com.facebook.internal;

public class k0_2 {
    public void b(j0_2 node) {
    }
}
