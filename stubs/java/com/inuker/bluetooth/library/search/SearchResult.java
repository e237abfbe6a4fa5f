// Stand-in for inuker BluetoothKit (not served by Maven Central): one scanned device.
package com.inuker.bluetooth.library.search;

public class SearchResult {
    public final String name;
    public final String address;
    public int rssi;
    public byte[] scanRecord;

    public SearchResult(String name, String address, int rssi, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
