package unnamed

import android.content.Context
import android.content.Intent
import com.telnovan.huangmei.data.model.HmPic

/** What the picture screens do with one picture. */
object PicActions {

    /** Shares the picture's address (with its description) through the system share sheet. */
    @JvmStatic
    fun share(context: Context, pic: HmPic) {
        val url = pic.url
        // A picture without an address has nothing to share.
        if (url.isNullOrBlank()) return
        val text = pic.description?.takeIf { it.isNotBlank() }?.let { "$it\n$url" } ?: url
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null)
        if (context !is android.app.Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }

    /** A long press on a picture: it is offered for sharing. */
    @JvmStatic
    fun handle(context: Context, pic: HmPic) = share(context, pic)
}
