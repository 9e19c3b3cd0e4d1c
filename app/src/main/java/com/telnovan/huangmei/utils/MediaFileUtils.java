/*
 * Handles media files on shared storage: deleting a MediaStore entry, queueing an http or https
 * download into the public Music folder, building an mp3 name for an opera, finding audio by
 * display name, and saving a bitmap as a JPEG image. A download is enqueued with DownloadManager
 * and then handed to a coroutine on ioScope, together with its id, the manager and a weak
 * reference to the callback. Debug toasts appear only while the debugToast preference is on.
 */
package com.telnovan.huangmei.utils;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.couplower.qin.R;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.framework.SdkInitializerKt;

import java.io.OutputStream;
import java.lang.ref.WeakReference;

import androidx.core.content.ContextCompat;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import unnamed.DownloadCallback;
import unnamed.ExceptionResumer;
import unnamed.PrefKeys;
import unnamed.ToastRunnable;

public abstract class MediaFileUtils {

    /**
     * Built on a plain Job rather than a SupervisorJob, so a child that fails with an exception
     * cancels the scope and every other child in it.
     */
    public static final CoroutineScope ioScope =
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job((Job) null)));

    public static final boolean deleteMedia(Context context, Uri mediaUri) {
        try {
            ContentResolver contentResolver2 = context.getContentResolver();
            // The result is true only when at least one row was removed; zero rows or any
            // exception gives false.
            int rows = contentResolver2.delete(mediaUri, null, null);
            String str = "删除 uri = " + mediaUri + " 结果 row = " + rows;
            // The result message is toasted on the main thread only when the debugToast preference
            // is true, which defaults to false.
            if ((Boolean) AppPreferences.get(PrefKeys.debugToast, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                ContextCompat.getMainExecutor(application).execute(new ToastRunnable(application, str.toString(), 1));
            }
            if (rows > 0) return true;
        } catch (Exception e) {
            e.toString();
            if ((Boolean) AppPreferences.get(PrefKeys.debugToast, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                ExceptionResumer.postMessage(application, e.toString(), ContextCompat.getMainExecutor(application));
            }
        }
        return false;
    }

    public static final void downloadFile(String fileName, Uri url, DownloadCallback callback, Context context) {
        String scheme = url.getScheme();
        // Only the http and https schemes go on; any other scheme, or no scheme, reports null to
        // the callback at once.
        if (scheme != null) {
            if (!ArraysKt.asList(new String[]{"http", "https"}).contains(scheme)) {
                callback.onResult(null);
                return;
            }
        }
        if (scheme == null) {
            callback.onResult(null);
            return;
        }

        Object systemService = context.getSystemService(Context.DOWNLOAD_SERVICE);
        systemService.getClass();
        DownloadManager dm = (DownloadManager) systemService;

        DownloadManager.Request request = new DownloadManager.Request(url);
        request.setTitle(context.getString(R.string.downloading));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Media scanning is requested only below Android 10 (API 29).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            request.allowScanningByMediaScanner();
        }

        long id;
        try {
            // Setting the destination can throw, so it sits inside the try; any failure reports
            // null to the callback and posts a download-failed toast.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, fileName);
            id = dm.enqueue(request);

            // The coroutine holds the callback only weakly, so the callback can be collected
            // before the download ends.
            BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScopedStorageUtils$downloadWithDownloadManager$3(
                    new WeakReference(callback), id, dm, null));
        } catch (NullPointerException e) {
            callback.onResult(null);
            ExceptionResumer.postToast(context, "下载失败", ContextCompat.getMainExecutor(context));
        } catch (Exception ignored) {
            callback.onResult(null);
            ExceptionResumer.postToast(context, "下载失败", ContextCompat.getMainExecutor(context));
        }

    }

    public static final String buildFileName(Opera opera) {
        String title = opera.getTitle();
        String str = opera.artist;
        String str2 = opera.url;
        return title + "_" + str +
                "-" + (str2 != null ? StringsKt.takeLast(str2, 6) : null) + ".mp3";
    }

    public static final Uri findAudioUri(Context context, String displayName) {
        // Matches the display name exactly and uses only the first row; a null cursor or no match
        // returns null.
        Cursor query2 = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_display_name"},
                "_display_name == ?",
                new String[]{displayName},
                null);
        if (query2 != null) {
            try {
                Cursor it = query2;
                int idIndex = it.getColumnIndexOrThrow("_id");
                if (!it.moveToFirst()) {
                    query2.close();
                    return null;
                }
                Uri formModelUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.getLong(idIndex));
                formModelUri.getClass();
                formModelUri.toString();
                query2.close();
                return formModelUri;
            } catch (Throwable th2) {
                // On any error the cursor is closed, keeping the first exception, and that error
                // is rethrown.
                CloseableKt.closeFinally(query2, th2);
                throw th2;
            }
        }
        return null;
    }


    public static final boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {
        try {
            context.getClass();
            bitmap.getClass();
            fileName.getClass();
            ContentValues contentValues = new ContentValues();

            String cleanFileName = fileName;
            // Only the last 16 characters are kept, so "abcdefghijklmnopqrst" becomes
            // "efghijklmnopqrst" before ".jpg" is joined on.
            cleanFileName = StringsKt.takeLast(cleanFileName, 16);
            String uniqueFileName = ExceptionResumer.joinStrings(cleanFileName, ".jpg");
            contentValues.put("_display_name", uniqueFileName);
            contentValues.put("mime_type", "image/jpeg");
            // A null uri from insert, or a null output stream, returns false without writing
            // anything.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                OutputStream os = context.getContentResolver().openOutputStream(uri);
                if (os != null) {
                    Throwable th = null;
                    try {
                        // Writes JPEG at quality 100 and returns what compress reports; the stream
                        // is closed in finally either way.
                        boolean isOk = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        return isOk;
                    } catch (Throwable th2) {
                        th = th2;
                        throw th2;
                    } finally {
                        CloseableKt.closeFinally(os, th);
                    }
                }
                return false;
            }
            return false;
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, is rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
