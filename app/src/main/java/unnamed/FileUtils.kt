package unnamed

import java.io.File

object FileUtils {
    /** Deletes the file at [path]; true when it is gone afterwards. A directory is deleted with its contents. */
    @JvmStatic
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        if (!file.exists()) return true
        return if (file.isDirectory) file.deleteRecursively() else file.delete()
    }

    /** Same as [delete]. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean = delete(path)
}
