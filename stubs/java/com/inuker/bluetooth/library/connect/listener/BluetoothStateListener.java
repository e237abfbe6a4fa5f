// Stand-in for inuker BluetoothKit (not served by Maven Central): the adapter's on/off callback.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
