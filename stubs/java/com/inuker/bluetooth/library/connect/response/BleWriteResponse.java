// Stand-in for inuker BluetoothKit (not served by Maven Central): result of a write or descriptor write.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse extends BleResponse {
}
