// Shell for the Facebook SDK's FeatureManager.Callback under its minified name.
package com.facebook.internal;

public interface q_2 {
    void g(boolean enabled);
}
