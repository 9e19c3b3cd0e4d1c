package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the picture at [url] (an http or file:// address) into this view; no address leaves it as it is. */
fun ImageView.glide(url: String?) {
    if (url.isNullOrEmpty()) return
    Glide.with(this).load(url).into(this)
}
