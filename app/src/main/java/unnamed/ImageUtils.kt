package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.util.Base64

/** Picture helpers of the face merge screens. */
object ImageUtils {

    /** The bytes behind [uri] as Base64 text without line breaks; "" when they cannot be read. */
    @JvmStatic
    fun encodeBase64(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        return try {
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return ""
            if (bytes.isEmpty()) "" else Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A copy of [source] with [watermark] in its bottom right corner. The mark is as wide as a
     * quarter of the picture when the picture is shown [screenWidth] pixels wide. Without a
     * source there is nothing to mark (null); without a mark the copy is returned unmarked.
     */
    @JvmStatic
    fun addWatermark(source: Bitmap?, watermark: Bitmap?, screenWidth: Int): Bitmap? {
        if (source == null) return null
        val result = source.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        if (watermark == null || watermark.width <= 0 || screenWidth <= 0) return result
        // Scale from screen pixels to picture pixels.
        val scale = result.width.toFloat() / screenWidth
        val markWidth = (screenWidth / 4f * scale).toInt().coerceAtLeast(1)
        val markHeight = (markWidth.toFloat() * watermark.height / watermark.width).toInt().coerceAtLeast(1)
        val margin = (8 * scale).toInt()
        val right = result.width - margin
        val bottom = result.height - margin
        Canvas(result).drawBitmap(watermark, null, Rect(right - markWidth, bottom - markHeight, right, bottom), null)
        return result
    }
}
