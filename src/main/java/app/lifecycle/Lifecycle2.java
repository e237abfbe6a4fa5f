/*
 * Lifecycle contract: an active check, shutdown, and a callback with a cancel flag.
 */
package app.lifecycle;

public interface Lifecycle2 {
    boolean isActive();
    void shutdown();

    interface ResultCallback {
        void onResult(boolean cancel);
    }
}
