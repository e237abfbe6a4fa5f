// Stands in for the smart watch vendor SDK callbacks (not served): part of the watch stand-in.
package callback;

/**
 * Stand-in for the watch SDK's connection callback (the vendor SDK is not to be had). A connect call
 * answers 0 once connected and the connection state (3 disconnected, 10 ready) when the link drops;
 * registered listeners get every connection state.
 */
public interface ConnectCallback {
    void onConnectResponse(int code);
}
