// Shell for Facebook SDK's WebDialog.OnCompleteListener (minified; library inner work).
package com.facebook.internal;

public interface f0_2 {
    void f(android.os.Bundle values, com.facebook.FacebookException error);
}
