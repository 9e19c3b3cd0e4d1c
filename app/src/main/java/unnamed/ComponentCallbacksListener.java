/*
 * Forwards platform callbacks to a compose host: configuration changes go to its
 * applyConfiguration, memory pressure empties its resource cache and evicts its state cache, and
 * window focus changes update its focused state. The listener keeps no state of its own beyond the
 * host it was built with.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class ComponentCallbacksListener implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final ComposeHost owner;

    public ComponentCallbacksListener(ComposeHost composeHost) {
        this.owner = composeHost;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        this.owner.applyConfiguration(configuration);
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        ComposeHost composeHost = this.owner;
        composeHost.resourceCache.entries.clear();
        SynchronizedCache stateCache = composeHost.stateCache;
        synchronized (stateCache) {
            stateCache.store.evictAll();
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        ComposeHost composeHost = this.owner;
        composeHost.resourceCache.entries.clear();
        SynchronizedCache stateCache = composeHost.stateCache;
        synchronized (stateCache) {
            stateCache.store.evictAll();
        }
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean z) {
        // Boxes the focus flag into the host's focused value each time the window gains or loses
        // focus.
        this.owner.windowInfo.focused.setValue(Boolean.valueOf(z));
    }
}
