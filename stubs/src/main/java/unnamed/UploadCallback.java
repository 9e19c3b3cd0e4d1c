/*
 * Part of the stand-in for the app's file upload (FileUploadUtil over the Qiniu cloud storage SDK),
 * which is not rebuilt: what an upload answers. Written from the app's callers.
 */
package unnamed;

public interface UploadCallback {
    /** The file is stored; url is the address to save with the record. */
    void onUploaded(String url);

    void onUploadFailed();
}
