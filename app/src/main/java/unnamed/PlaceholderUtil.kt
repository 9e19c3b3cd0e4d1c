package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

/** Placeholders shown while a picture loads or when it fails. */
object PlaceholderUtil {
    /**
     * A soft grey gradient (top to bottom), or one in the colour [colorRes] when that is given;
     * [mask] marks which arguments were left at their defaults (the caller's default-argument bits).
     */
    @JvmStatic
    fun create(context: Context, colorRes: Int = 0, mask: Int = 0): Drawable {
        val start = if (colorRes != 0 && (mask and 2) == 0) ContextCompat.getColor(context, colorRes) else 0xFFEEEEEE.toInt()
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(start, 0xFFDDDDDD.toInt()))
    }
}
