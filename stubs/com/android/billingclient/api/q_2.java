// Shell for Play Billing's internal BillingResults constants under a minified name.
package com.android.billingclient.api;

public final class q_2 {
    public static final BillingResult e = result(5, "Invalid product type.");
    public static final BillingResult j = result(-1, "Service disconnected.");
    public static final BillingResult k = result(-3, "Timeout communicating with service.");
    public static final BillingResult o = result(-2, "Not supported.");

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
