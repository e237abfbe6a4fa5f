// Stand-in for inuker BluetoothKit (not served by Maven Central): result of an unnotify request.
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse extends BleResponse {
}
