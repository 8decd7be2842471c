// Shell for Play Billing's merged query task under its minified name (library inner work).
package com.android.billingclient.api;

public class j_2 implements java.util.concurrent.Callable<Object> {
    public j_2(Object client, Object params, Object callback, int kind) {
    }

    public j_2(Object client, Object listener) {
    }

    @Override
    public Object call() {
        return null;
    }
}
