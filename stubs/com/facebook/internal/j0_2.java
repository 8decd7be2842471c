// Shell for the Facebook SDK's WorkQueue.WorkNode under a minified name.
package com.facebook.internal;

public class j0_2 {
    public Runnable d;
}
