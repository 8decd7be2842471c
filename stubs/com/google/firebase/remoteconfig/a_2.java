/*
 * Copies the settings' minimum fetch interval into the config, ignoring kind.
 */
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

/** Stand-in for Remote Config's minified setConfigSettingsAsync task (kind 0): applies the settings. */
public final class a_2 implements Callable<Void> {
    private final int kind;
    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public a_2(int kind, FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
        return null;
    }
}
