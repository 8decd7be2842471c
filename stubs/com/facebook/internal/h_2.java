// Shell for a Facebook SDK internal callback under its minified name.
package com.facebook.internal;

public interface h_2 {
    boolean a(int resultCode, android.content.Intent data);
}
