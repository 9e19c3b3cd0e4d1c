// Stand-in for the app's Retrofit calls to outside ticket sites (Damai, the Tianjin theatre),
// which are not rebuilt here: every call fails the way an unreachable service does.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call to a service that is not available: {@link #execute()} throws and {@link #enqueue}
 * reports the failure to the callback on the main thread, as Retrofit does on Android.
 */
final class UnavailableCall implements Call<Object> {
    private final String service;
    private boolean executed;
    private volatile boolean canceled;

    UnavailableCall(String service) {
        this.service = service;
    }

    private IOException failure() {
        return new IOException(service + " is not available");
    }

    @Override
    public Response<Object> execute() throws IOException {
        markExecuted();
        throw failure();
    }

    @Override
    public void enqueue(final Callback<Object> callback) {
        markExecuted();
        final IOException error = failure();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(UnavailableCall.this, canceled ? new IOException("Canceled") : error);
            }
        });
    }

    private synchronized void markExecuted() {
        if (executed) throw new IllegalStateException("Already executed.");
        executed = true;
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call<Object> clone() {
        return new UnavailableCall(service);
    }

    @Override
    public Request request() {
        throw new UnsupportedOperationException(service + " is not available");
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
