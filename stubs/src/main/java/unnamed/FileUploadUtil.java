/*
 * Stand-in for the app's file upload (FileUploadUtil over the Qiniu cloud storage SDK,
 * com.qiniu.android.storage), which no registry serves and whose service is not rebuilt. Not the
 * vendor's code: only the call this app makes, written from its callers. Instead of uploading, the
 * file is copied into the app's own storage (files/uploads/<prefix>/) under a new name made of
 * the time, a random part and the given suffix, and the answer is that copy's file:// address.
 * The copy runs on a background thread; the answer comes on the main thread. No file (a null
 * address) or a copy that fails answers onUploadFailed.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class FileUploadUtil {
    private static final String TAG = "UploadStandIn";

    private FileUploadUtil() {
    }

    public static void upload(Context context, Uri uri, String prefix, UploadCallback callback, String suffix) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null || uri == null) {
            main.post(callback::onUploadFailed);
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(() -> {
            try {
                File dir = new File(new File(app.getFilesDir(), "uploads"), prefix == null || prefix.isEmpty() ? "files" : prefix);
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
                String name = System.currentTimeMillis() + "-" + UUID.randomUUID().toString().substring(0, 8)
                        + (suffix == null ? "" : suffix);
                File target = new File(dir, name);
                try (InputStream in = app.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(target)) {
                    if (in == null) throw new IOException("cannot read " + uri);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
                String url = Uri.fromFile(target).toString();
                Log.i(TAG, "stored " + uri + " as " + url);
                main.post(() -> callback.onUploaded(url));
            } catch (IOException | SecurityException e) {
                Log.w(TAG, "upload of " + uri + " failed", e);
                main.post(callback::onUploadFailed);
            }
        }, "upload-stand-in").start();
    }
}
