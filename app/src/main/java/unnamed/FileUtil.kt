package unnamed

import android.os.Environment
import java.io.File

/**
 * The app's download folder: downloaded operas and accompaniments go to the public Music folder
 * (where the media scanner and MediaStore see them), one file per item.
 */
object FileUtil {
    /** The download folder. */
    @JvmStatic
    fun downloadDir(): File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)

    /** Where a download named [fileName] is (or would be) stored. */
    @JvmStatic
    fun localPath(fileName: String): String = File(downloadDir(), fileName).path

    /** The stored file's path when a non-empty file named [fileName] is there, else "". */
    @JvmStatic
    fun existingPath(fileName: String): String {
        val file = File(downloadDir(), fileName)
        return if (file.isFile && file.length() > 0L) file.path else ""
    }

    /** The path of the downloaded (cached) copy of an opera stored as [fileName]. */
    @JvmStatic
    fun getCachedFile(fileName: String): String = localPath(fileName)

    /** Deletes the file at [path]; true when it is gone afterwards. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean = FileUtils.deleteFile(path)

    /** Deletes the file at [path] when it exists; false when there was no such file. */
    @JvmStatic
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty() || !File(path).exists()) return false
        return FileUtils.delete(path)
    }
}
