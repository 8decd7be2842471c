// Shell for Remote Config's ConfigGetParameterHandler (not served).
package com.google.firebase.remoteconfig.internal;

public class ConfigGetParameterHandler {
    public static Object e;
}
