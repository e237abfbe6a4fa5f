// Stands in for BluetoothKit's com.inuker.bluetooth.library.connect.listener.BluetoothStateListener
// (not served): a listener for the adapter being switched on or off.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {

    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
