/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3): the handle its asynchronous calls return (the SDK's
 * is an RxJava Disposable; the app only calls dispose()). Disposing drops the pending callback.
 */
package cn.bmob.v3;

public final class BmobDisposable {
    volatile boolean disposed;

    public void dispose() { disposed = true; }
}
