// Stand-in for inuker BluetoothKit (not served by Maven Central): connection status callback.
package com.inuker.bluetooth.library.connect.listener;

public interface BleConnectStatusListener {
    /** status is Constants.STATUS_CONNECTED or Constants.STATUS_DISCONNECTED. */
    void onConnectStatusChanged(String mac, int status);
}
