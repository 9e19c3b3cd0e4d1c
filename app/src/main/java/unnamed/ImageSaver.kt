package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore

/** Saves pictures to the phone's gallery (Pictures/<app name>). */
object ImageSaver {
    /**
     * Saves [bitmap] as a JPEG named [name] (the time when blank) through MediaStore; true when it
     * was written.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String): Boolean {
        val fileName = (name.ifBlank { System.currentTimeMillis().toString() }).let { if (it.endsWith(".jpg")) it else "$it.jpg" }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + context.applicationInfo.loadLabel(context.packageManager))
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } ?: false
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            false
        }
    }
}
