/*
 * Stand-in for the Luban image compressor (top.zibin.luban.Luban), which no registry serves.
 * Not the vendor's code: only the chain this app calls (with, load(Uri), ignoreBy,
 * setRenameListener, setCompressListener, launch), written from its callers. It does the work:
 * the image is decoded with BitmapFactory, sampled down by powers of two until its longer side is
 * at most MAX_SIDE pixels, and written as a JPEG into the cache dir ("luban"). A source smaller than
 * ignoreBy KB is passed through unchanged (a file as it is, other Uris copied byte for byte).
 * The work runs on a background thread; onStart, onSuccess and onError arrive on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Each Builder is filled by its setters and then read by launch. All launches share one daemon
 * worker thread, so compressions run one after another in call order. compress reads the whole
 * source into memory before it chooses between passing it through and re-encoding it.
 */
public final class Luban {
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 75;
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "luban-stand-in");
        t.setDaemon(true);
        return t;
    });

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private Uri source;
        private int ignoreByKb = 100;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(Uri uri) {
            this.source = uri;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = compressListener;
            if (listener != null) {
                main.post(listener::onStart);
            }
            WORKER.execute(() -> {
                try {
                    final File result = compress();
                    if (listener != null) {
                        main.post(() -> listener.onSuccess(result));
                    }
                } catch (final Throwable e) {
                    if (listener != null) {
                        main.post(() -> listener.onError(e));
                    }
                }
            });
        }

        private File compress() throws IOException {
            if (source == null) {
                throw new IOException("no image to compress");
            }
            File sourceFile = null;
            String sourcePath;
            if (source.getScheme() == null || "file".equals(source.getScheme())) {
                sourceFile = new File(source.getPath());
                sourcePath = sourceFile.getAbsolutePath();
            } else {
                sourcePath = source.getPath() != null ? source.getPath() : source.toString();
            }
            byte[] data;
            try (InputStream in = sourceFile != null ? new FileInputStream(sourceFile)
                    : context.getContentResolver().openInputStream(source)) {
                if (in == null) {
                    throw new IOException("cannot open " + source);
                }
                data = readAll(in);
            }
            if (data.length < (long) ignoreByKb * 1024L) {
                if (sourceFile != null) {
                    return sourceFile;
                }
                File copy = outputFile(sourcePath);
                try (OutputStream out = new FileOutputStream(copy)) {
                    out.write(data);
                }
                return copy;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not a decodable image: " + source);
            }
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            // Doubles the sample until the longer side fits: a 4000 px side gives 2000 at sample 2
            // (still over 1920), then 1000 at sample 4. The library picks its sample size by its
            // own rule rather than this fixed cap.
            while (longer / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap == null) {
                throw new IOException("not a decodable image: " + source);
            }
            File out = outputFile(sourcePath);
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
                    throw new IOException("JPEG encoding failed for " + source);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private File outputFile(String sourcePath) throws IOException {
            File dir = new File(context.getCacheDir(), "luban");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = renameListener != null ? renameListener.rename(sourcePath) : null;
            name = name == null ? "" : new File(name).getName();
            if (name.isEmpty()) {
                name = "luban_" + System.currentTimeMillis() + ".jpg";
            }
            return new File(dir, name);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[16 * 1024];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toByteArray();
        }
    }
}
