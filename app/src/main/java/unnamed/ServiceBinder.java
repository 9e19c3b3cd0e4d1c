/*
 * Android Binder subclass whose only state is a gk3 reference.
 */
package unnamed;

import android.os.Binder;

public final class ServiceBinder extends Binder {
    public final gk3 owner;

    public ServiceBinder(gk3 owner) {
        super();
        this.owner = owner;
    }
}
