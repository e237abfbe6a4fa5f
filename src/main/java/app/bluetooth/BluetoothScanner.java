/*
 * Singleton searcher that runs classic Bluetooth discovery through the default adapter.
 * startSearch registers a receiver for device-found broadcasts and restarts discovery. Each
 * broadcast becomes a SearchResult passed to notifyDeviceFound. stopSearch and cancelSearch both
 * unregister the receiver and cancel any running discovery before handing off to the base class.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import btcallback.SearchCallback;

import btsearch.BluetoothSearcher;

import btutils.BluetoothUtils;

import com.inuker.bluetooth.library.search.SearchResult;

public class BluetoothScanner extends BluetoothSearcher{

    private BluetoothScanner()
    {
        super();
        adapter = BluetoothUtils.getBluetoothAdapter();
    }

    /**
     * The JVM creates INSTANCE when the holder class is first initialised, which is on the first
     * getInstance call, and class initialisation is thread-safe.
     */
    private static abstract class InstanceHolder
    {
        private static BluetoothScanner INSTANCE = new BluetoothScanner();
        static BluetoothScanner get(){
            return INSTANCE;
        }
    }

    /**
     * Non-null exactly while a receiver is registered; the register and unregister methods keep
     * this in step.
     */
    private DeviceFoundReceiver receiver;

    public static BluetoothScanner getInstance(){ return InstanceHolder.get(); }

    @Override
    protected void cancelSearch() {
        unregisterScanReceiver();
        if(adapter.isDiscovering()){
            adapter.cancelDiscovery();
        }
        super.cancelSearch();
    }

    private void registerScanReceiver(){
        // The null check keeps repeated startSearch calls from registering a second receiver.
        if(receiver == null) {
            receiver = new DeviceFoundReceiver();
            BluetoothUtils.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        }
    }

    private void unregisterScanReceiver(){
        if(receiver != null){
            BluetoothUtils.unregisterReceiver(receiver);
            // Clearing the field lets a later startSearch register a new receiver.
            receiver = null;
        }
    }

    private class DeviceFoundReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(BluetoothDevice.ACTION_FOUND)){
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // When the broadcast carries no RSSI, Short.MIN_VALUE is used instead.
                int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                // Classic discovery broadcasts carry no scan record here, so null is passed.
                SearchResult result = new SearchResult(device, rssi, null);
                notifyDeviceFound(result);
            }
        }
    }

    @Override
    public void startSearch(SearchCallback searchCallback) {
        // The base search starts before discovery does, so the base is ready before the first
        // device-found broadcast arrives.
        super.startSearch(searchCallback);
        registerScanReceiver();
        // Any discovery already running is cancelled first, so that startDiscovery begins a fresh
        // pass.
        if(adapter.isDiscovering()){
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }

    @Override
    public void stopSearch() {
        unregisterScanReceiver();
        if(adapter.isDiscovering()){
            adapter.cancelDiscovery();
        }
        super.stopSearch();
    }
}
