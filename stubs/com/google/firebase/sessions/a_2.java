// Shell for a merged lambda under a minified name that the chat hands to the chat list as its date-header formatter (a declaration only).
package com.google.firebase.sessions;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
