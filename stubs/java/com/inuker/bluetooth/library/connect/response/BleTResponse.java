// Stand-in for inuker BluetoothKit (not served by Maven Central): a request's result code with data.
package com.inuker.bluetooth.library.connect.response;

public interface BleTResponse<T> {
    void onResponse(int code, T data);
}
