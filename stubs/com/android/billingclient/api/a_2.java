// Shell for Play Billing's BillingClientImpl under a minified name: its log, listener holder and task scheduling.
package com.android.billingclient.api;

public class a_2 {
    public final Holder d = new Holder();
    public boolean p;

    public boolean a() {
        return false;
    }

    public android.os.Handler b() {
        return null;
    }

    public BillingResult d() {
        return q_2.j;
    }

    public java.util.concurrent.Future e(Object task, long timeoutMillis, Runnable onTimeout, android.os.Handler handler) {
        return null;
    }

    public void f(Object log) {
    }

    public static class Holder {
        public Object c;
    }
}
