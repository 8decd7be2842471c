package com.google.firebase.remoteconfig;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Remote Config's Firebase component (not served): one FirebaseRemoteConfig per
 * namespace. Its Registrar, named in the manifest, hands it to FirebaseApp.
 */
public final class RemoteConfigComponent {
    private final Map<String, FirebaseRemoteConfig> configs = new HashMap<>();

    public synchronized FirebaseRemoteConfig get(String namespace) {
        return configs.computeIfAbsent(namespace, name -> new FirebaseRemoteConfig());
    }

    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Collections.singletonList(
                    Component.builder(RemoteConfigComponent.class).factory(container -> new RemoteConfigComponent()).build());
        }
    }
}
