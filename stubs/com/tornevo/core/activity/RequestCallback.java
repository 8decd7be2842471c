// Shell for a merged Facebook SDK GraphRequest callback; kind 1 answers the UI-indexing request (library inner work).
package com.tornevo.core.activity;

public final class RequestCallback {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }
}
