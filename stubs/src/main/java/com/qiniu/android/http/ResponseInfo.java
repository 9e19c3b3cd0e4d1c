/*
 * Stand-in for the Qiniu upload SDK's response status (com.qiniu.android.http.ResponseInfo). The
 * Qiniu cloud storage is not rebuilt; see UploadManager. Only what the app reads: isOK and error.
 */
package com.qiniu.android.http;

public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }
}
