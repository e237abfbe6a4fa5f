/*
 * Lifecycle2 that always reports active and does nothing on shutdown.
 */
package app.lifecycle;

public final class AlwaysActiveLifecycle implements Lifecycle2 {
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void shutdown() {
        // no op
    }
}
