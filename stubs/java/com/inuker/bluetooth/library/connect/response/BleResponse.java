// Stand-in for inuker BluetoothKit (not served by Maven Central): a request's result code.
package com.inuker.bluetooth.library.connect.response;

public interface BleResponse {
    void onResponse(int code);
}
