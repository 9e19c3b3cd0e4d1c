/*
 * Stand-in for the Qiniu cloud storage upload SDK (com.qiniu.android.storage.UploadManager), which
 * no registry serves; the Qiniu service is not rebuilt. Written from this app's callers, not from
 * the vendor's code: put stores the file locally, in a "qiniu" folder under the temporary
 * directory (the app's cache directory on Android), under its key, and answers like the service:
 * the key, the content's hash, and (the stand-in's addition) "url", a file:// URL of the stored
 * copy. The copy runs on a background thread; the handler is called on the main thread.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class UploadManager {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "qiniu-stand-in");
        t.setDaemon(true);
        return t;
    });

    public UploadManager() {
    }

    /** Where uploaded files are kept. */
    public static File storageDir() {
        return new File(System.getProperty("java.io.tmpdir"), "qiniu");
    }

    /** Uploads file under key; token and options are accepted as the service takes them. */
    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
            final UploadOptions options) {
        final Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            ResponseInfo info;
            JSONObject response = null;
            try {
                if (file == null || !file.isFile()) {
                    throw new IllegalArgumentException("no file to upload");
                }
                if (key == null || key.isEmpty()) {
                    throw new IllegalArgumentException("no key");
                }
                File target = new File(storageDir(), key);
                File parent = target.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IllegalStateException("cannot create " + parent);
                }
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        digest.update(buffer, 0, n);
                    }
                }
                StringBuilder hash = new StringBuilder();
                for (byte b : digest.digest()) {
                    hash.append(String.format("%02x", b));
                }
                response = new JSONObject();
                response.put("key", key);
                response.put("hash", hash.toString());
                response.put("url", target.toURI().toString());
                info = new ResponseInfo(200, null);
            } catch (Exception e) {
                info = new ResponseInfo(-1, String.valueOf(e.getMessage()));
            }
            final ResponseInfo result = info;
            final JSONObject body = response;
            main.post(() -> handler.complete(key, result, body));
        });
    }
}
