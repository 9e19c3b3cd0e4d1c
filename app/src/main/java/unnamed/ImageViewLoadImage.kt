package unnamed

import android.app.Activity
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads the picture at [url] into this view, showing [placeholder] while it loads and when it
 * fails. A blank url shows the placeholder.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int) {
    val host = context
    if (host is Activity && (host.isFinishing || host.isDestroyed)) return
    if (url.isNullOrBlank()) {
        setImageResource(placeholder)
        return
    }
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
