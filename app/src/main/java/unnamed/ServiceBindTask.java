/*
 * Registers a client connection on the BrowserServiceImpl held by owner, keyed by the binder of
 * the client's messenger. It first drops any existing record for that binder. It then scans
 * pendingConnections for the first entry with a matching uid and removes it. That entry's package
 * name and pid are reused unless tag is non-empty and retries is positive. In that case, and when
 * no entry matches, a new record takes tag and retries in the package-name and pid positions. The
 * record is stored in connections and linked to the binder's death.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Iterator;

public final class ServiceBindTask implements Runnable {
    public final TaggedHolder owner;
    public final ServiceCallbacks messenger;
    public final int uid;
    public final String tag;
    public final int retries;


    public ServiceBindTask(final TaggedHolder owner, final ServiceCallbacks callbacks, final int uid, final String tag, final int retries, final Bundle bundle) {
        this.owner = owner;
        this.messenger = callbacks;
        this.uid = uid;
        this.tag = tag;
        this.retries = retries;
    }

    @Override
    public final void run() {
        ServiceCallbacks messenger = this.messenger;
        IBinder iBinder = ((Messenger) messenger.messenger).getBinder();

        BrowserServiceImpl uidHandler;
        TaggedHolder owner2;
        Iterator it;
        ConnectionRecord pendingEntry;
        owner2 = this.owner;
        BrowserServiceImpl owner = (BrowserServiceImpl) owner2.value;
        // Removing first makes a repeated bind replace the old record instead of keeping both.
        owner.connections.remove(iBinder);

        uidHandler = (BrowserServiceImpl) owner2.value;
        it = uidHandler.pendingConnections.iterator();
        ConnectionRecord holder = null;
        while (it.hasNext()) {
            pendingEntry = (ConnectionRecord) it.next();
            if (pendingEntry.uid != this.uid) {
                continue;
            }
            // Example: on a uid match with tag "x" and retries 2, the pending entry is discarded
            // and the record below is built from tag and retries; with an empty tag, the pending
            // entry's package name and pid are carried over.
            if (!TextUtils.isEmpty(this.tag) && this.retries > 0) {
                it.remove();
                break;
            } else {
                holder = new ConnectionRecord(uidHandler, pendingEntry.packageName, pendingEntry.pid, pendingEntry.uid, messenger);
                it.remove();
                break;
            }
        }

        if (holder == null) {
            holder = new ConnectionRecord(uidHandler, this.tag, this.retries, this.uid, messenger);
        }

        uidHandler.connections.put(iBinder, holder);
        try {
            // The record is already in connections, so if the binder is dead the RemoteException
            // is only logged and the entry remains.
            iBinder.linkToDeath(holder, 0);
        } catch (RemoteException e) {
            IntChecks.logWarning("IBinder is already dead.");
        }
    }
}
