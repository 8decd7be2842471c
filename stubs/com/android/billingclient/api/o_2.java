// Shell for Play Billing's failure-log builder under a minified name.
package com.android.billingclient.api;

public final class o_2 {
    public static Object a(int reason, int operation, BillingResult result) {
        return null;
    }
}
