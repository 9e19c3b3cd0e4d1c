/*
 * Stand-in for the Qiniu upload SDK's per-upload options (com.qiniu.android.storage.UploadOptions);
 * the stand-in upload takes none, callers pass null. See UploadManager.
 */
package com.qiniu.android.storage;

public final class UploadOptions {
    private UploadOptions() {
    }
}
