package unnamed

import android.graphics.Bitmap

/** Hands a picture to DisplayBitmapActivity, which shows it and clears it when it closes. */
object BitmapHolder {
    @JvmField
    var bitmap: Bitmap? = null
}
