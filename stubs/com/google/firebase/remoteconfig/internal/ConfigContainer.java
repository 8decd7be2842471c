// Shell for Remote Config's ConfigContainer (not served).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
