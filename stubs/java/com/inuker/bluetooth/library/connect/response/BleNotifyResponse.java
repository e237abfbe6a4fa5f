// Stand-in for inuker BluetoothKit (not served by Maven Central): result of a notify request and the
// notifications that follow it.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse extends BleResponse {
    void onNotify(UUID service, UUID character, byte[] value);
}
