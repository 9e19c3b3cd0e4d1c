/*
 * Tracks connectivity for a ConstraintTracker by registering a default-network callback with the
 * system ConnectivityManager in startTracking and removing it in stopTracking. The callback is
 * created once with a reference to this tracker and reused for both calls. readSystemState builds
 * the current state from the manager and the volatile connected flag. An IllegalArgumentException
 * or SecurityException from either call is logged, not rethrown.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkStateTracker extends ConstraintTracker {
    public final ConnectivityManager connectivityManager;
    public final Object lock;
    /**
     * Volatile so that readSystemState sees the latest value written on any thread without taking
     * lock.
     */
    public volatile boolean connected;
    public final DefaultNetworkCallback networkCallback;

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        Object service = this.appContext.getSystemService("connectivity");

        // Acts as a null check: if the system returns no connectivity service, construction fails
        // here with NullPointerException before the cast.
        service.getClass();

        ConnectivityManager manager = (ConnectivityManager) service;
        this.connectivityManager = manager;
        this.lock = new Object();
        this.networkCallback = new DefaultNetworkCallback(this);
    }

    @Override
    public void startTracking() {
        try {
            Logger.get();
            ConnectivityManager manager = this.connectivityManager;
            DefaultNetworkCallback callback = this.networkCallback;
            manager.getClass();
            callback.getClass();
            // Registering needs the network-state permission; without it a SecurityException is
            // thrown and logged below.
            manager.registerDefaultNetworkCallback(callback);
        } catch (IllegalArgumentException e) {
            Logger.get().error(NetworkStateKt.TAG, "Received exception while registering network callback", e);
        } catch (SecurityException e) {
            Logger.get().error(NetworkStateKt.TAG, "Received exception while registering network callback", e);
        }

    }

    @Override
    public void stopTracking() {
        try {
            Logger.get();
            // Unregistering a callback that is not registered throws IllegalArgumentException,
            // which is logged so a stop without a matching start does not crash.
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
        } catch (IllegalArgumentException e) {
            Logger.get().error(NetworkStateKt.TAG, "Received exception while unregistering network callback", e);
        } catch (SecurityException e) {
            Logger.get().error(NetworkStateKt.TAG, "Received exception while unregistering network callback", e);
        }

    }

    @Override
    public Object readSystemState() {
        return NetworkStateKt.networkState(this.connectivityManager, this.connected);
    }
}
