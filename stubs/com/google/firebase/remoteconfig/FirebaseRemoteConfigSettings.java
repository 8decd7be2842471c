package com.google.firebase.remoteconfig;

/** Stand-in for Remote Config's settings (not served): the minimum fetch interval. */
public final class FirebaseRemoteConfigSettings {
    final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        long minimumFetchIntervalInSeconds = 43200L;

        /** setMinimumFetchIntervalInSeconds. */
        public Builder a(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }
    }
}
