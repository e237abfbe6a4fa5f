// Stand-in for inuker BluetoothKit (not served by Maven Central): the services a connected device
// offers, each with its characteristics.
package com.inuker.bluetooth.library.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleGattProfile {
    private final Map<UUID, List<UUID>> services;

    public BleGattProfile(Map<UUID, List<UUID>> services) {
        this.services = Collections.unmodifiableMap(new LinkedHashMap<>(services));
    }

    public boolean containsCharacter(UUID service, UUID character) {
        List<UUID> characters = services.get(service);
        return characters != null && characters.contains(character);
    }
}
