package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap helpers. (The other members callers use under this name are library functions; see
 * the name list.)
 */
object ArrayListHelper {
    /** WeChat refuses a message whose thumbnail is larger than this. */
    private const val THUMB_LIMIT = 32 * 1024

    /**
     * The bitmap as JPEG bytes for a WeChat message thumbnail: quality 100, lowered in steps of
     * 10 while the bytes are over 32 KB (not below 10).
     */
    @JvmStatic
    fun bitmapToBytes(bitmap: Bitmap): ByteArray {
        var quality = 100
        while (true) {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            val bytes = out.toByteArray()
            if (bytes.size <= THUMB_LIMIT || quality <= 10) return bytes
            quality -= 10
        }
    }

    /**
     * Writes the bitmap as a JPEG (quality 80) to a new file in the temporary-file directory (the
     * app's cache directory on Android) and returns its path, or null when it cannot be written.
     */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap): String? = try {
        val file = File.createTempFile("upload_", ".jpg")
        val written = FileOutputStream(file).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) }
        if (written) file.absolutePath else null.also { file.delete() }
    } catch (e: java.io.IOException) {
        null
    }
}
