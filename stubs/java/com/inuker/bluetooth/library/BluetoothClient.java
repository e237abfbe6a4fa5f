// Stand-in for inuker BluetoothKit's BluetoothClient (the library is not served by Maven Central).
// No radio is used: scans find the SimulatedDevice peripherals a test or the start registered,
// connections, writes and notifications go to them, and every callback arrives on the main
// thread as the library delivers it.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {
    private static Handler main;
    /** Listeners by upper-case MAC, shared by every client as the library's single service does. */
    private static final Map<String, List<BleConnectStatusListener>> LISTENERS = new HashMap<>();
    private static boolean bluetoothOpened = true;
    private static SearchResponse searching;
    private static final Object SEARCH_TOKEN = new Object();

    public BluetoothClient(Context context) {
    }

    /** The main thread's handler, made again when a new main looper stands (a new test). */
    private static synchronized Handler main() {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    // ---- adapter ----

    public boolean isBluetoothOpened() {
        return bluetoothOpened;
    }

    public boolean openBluetooth() {
        bluetoothOpened = true;
        return true;
    }

    public boolean closeBluetooth() {
        stopSearch();
        for (SimulatedDevice d : SimulatedDevice.all()) {
            if (d.state() != Constants.STATUS_DEVICE_DISCONNECTED) {
                dropped(d);
            }
        }
        bluetoothOpened = false;
        return true;
    }

    // ---- search ----

    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        if (!bluetoothOpened) {
            main().post(response::onSearchCanceled);
            return;
        }
        synchronized (BluetoothClient.class) {
            searching = response;
        }
        main().post(response::onSearchStarted);
        long at = 0;
        for (SearchRequest.Task task : request.getTasks()) {
            if (task.type == Constants.SEARCH_TYPE_BLE) {
                for (SimulatedDevice d : SimulatedDevice.all()) {
                    SearchResult found = new SearchResult(d.getName(), d.getMac(), d.getRssi(), new byte[0]);
                    main().postAtTime(() -> response.onDeviceFounded(found), SEARCH_TOKEN, now() + at + 100);
                }
            }
            at += task.duration;
        }
        main().postAtTime(() -> {
            synchronized (BluetoothClient.class) {
                searching = null;
            }
            response.onSearchStopped();
        }, SEARCH_TOKEN, now() + Math.min(at, Integer.MAX_VALUE));
    }

    public void stopSearch() {
        SearchResponse current;
        synchronized (BluetoothClient.class) {
            current = searching;
            searching = null;
        }
        main().removeCallbacksAndMessages(SEARCH_TOKEN);
        if (current != null) {
            main().post(current::onSearchCanceled);
        }
    }

    // ---- connection ----

    public void connect(String mac, BleConnectResponse response) {
        connect(mac, new BleConnectOptions.Builder().build(), response);
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        SimulatedDevice d = SimulatedDevice.find(mac);
        if (d != null && d.state() == Constants.STATUS_DEVICE_CONNECTED) {
            main().post(() -> response.onResponse(Constants.REQUEST_SUCCESS, d.profile()));
            return;
        }
        if (d == null || !bluetoothOpened || !d.isConnectable()) {
            long wait = (long) options.getConnectTimeout() * (options.getConnectRetry() + 1);
            main().postDelayed(() -> response.onResponse(Constants.REQUEST_FAILED, null), wait);
            return;
        }
        d.setState(Constants.STATUS_DEVICE_CONNECTING);
        main().post(() -> {
            if (d.state() != Constants.STATUS_DEVICE_CONNECTING) {
                response.onResponse(Constants.REQUEST_FAILED, null);
                return;
            }
            d.setState(Constants.STATUS_DEVICE_CONNECTED);
            fire(mac, Constants.STATUS_CONNECTED);
            response.onResponse(Constants.REQUEST_SUCCESS, d.profile());
        });
    }

    public void disconnect(String mac) {
        SimulatedDevice d = SimulatedDevice.find(mac);
        if (d != null) {
            dropped(d, mac);
        }
    }

    /** One of Constants.STATUS_DEVICE_* (the BluetoothProfile states). */
    public int getConnectStatus(String mac) {
        SimulatedDevice d = SimulatedDevice.find(mac);
        return d == null ? Constants.STATUS_DEVICE_DISCONNECTED : d.state();
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        synchronized (LISTENERS) {
            List<BleConnectStatusListener> list = LISTENERS.computeIfAbsent(key(mac), k -> new ArrayList<>());
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        synchronized (LISTENERS) {
            List<BleConnectStatusListener> list = LISTENERS.get(key(mac));
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    /** Drops the requests still queued for the device: the simulated device queues none. */
    public void clearRequest(String mac, int type) {
    }

    /** Drops the cached GATT services: the simulated device keeps none. */
    public void refreshCache(String mac) {
    }

    // ---- GATT ----

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        SimulatedDevice d = connected(mac);
        if (d == null || !d.has(service, character)) {
            main().post(() -> response.onResponse(Constants.REQUEST_FAILED));
            return;
        }
        d.subscribe(service, character, response);
        main().post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
        byte[][] held = d.takePending();
        if (held.length > 0) {
            d.deliver(held);
        }
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        SimulatedDevice d = connected(mac);
        if (d == null) {
            main().post(() -> response.onResponse(Constants.REQUEST_FAILED));
            return;
        }
        d.unsubscribe(service, character);
        main().post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        SimulatedDevice d = connected(mac);
        if (d == null || value == null || !d.has(service, character)) {
            main().post(() -> response.onResponse(Constants.REQUEST_FAILED));
            return;
        }
        List<byte[]> answer = d.written(service, character, null, value);
        main().post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
        if (!answer.isEmpty()) {
            d.deliver(answer.toArray(new byte[0][]));
        }
    }

    public void writeDescriptor(String mac, UUID service, UUID character, UUID descriptor, byte[] value,
                                BleWriteResponse response) {
        SimulatedDevice d = connected(mac);
        if (d == null || value == null || !d.has(service, character)) {
            main().post(() -> response.onResponse(Constants.REQUEST_FAILED));
            return;
        }
        d.written(service, character, descriptor, value);
        main().post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
    }

    // ---- stand-in internals ----

    private static SimulatedDevice connected(String mac) {
        SimulatedDevice d = SimulatedDevice.find(mac);
        return d != null && d.state() == Constants.STATUS_DEVICE_CONNECTED ? d : null;
    }

    private static String key(String mac) {
        return mac == null ? "" : mac.toUpperCase(Locale.ROOT);
    }

    private static long now() {
        return android.os.SystemClock.uptimeMillis();
    }

    private static void fire(String mac, int status) {
        List<BleConnectStatusListener> list;
        synchronized (LISTENERS) {
            List<BleConnectStatusListener> l = LISTENERS.get(key(mac));
            list = l == null ? new ArrayList<>() : new ArrayList<>(l);
        }
        for (BleConnectStatusListener listener : list) {
            listener.onConnectStatusChanged(mac, status);
        }
    }

    static void post(BleNotifyResponse response, UUID service, UUID character, byte[] frame) {
        main().post(() -> response.onNotify(service, character, frame.clone()));
    }

    static void dropped(SimulatedDevice d) {
        dropped(d, d.getMac());
    }

    /** Ends the link; listeners hear of it under mac (as the caller spelt it) if it was up. */
    private static void dropped(SimulatedDevice d, String mac) {
        boolean wasConnected = d.state() == Constants.STATUS_DEVICE_CONNECTED;
        d.setState(Constants.STATUS_DEVICE_DISCONNECTED);
        if (wasConnected) {
            main().post(() -> fire(mac, Constants.STATUS_DISCONNECTED));
        }
    }

    static void reset() {
        synchronized (LISTENERS) {
            LISTENERS.clear();
        }
        synchronized (BluetoothClient.class) {
            searching = null;
        }
        main().removeCallbacksAndMessages(SEARCH_TOKEN);
        bluetoothOpened = true;
    }
}
