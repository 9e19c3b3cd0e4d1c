package unnamed

import android.content.Context
import android.content.Intent
import com.telnovan.huangmei.ui.SharePendingActivity

/** Sharing a web page. */
object ShareUtils {
    /**
     * Opens the share sheet (SharePendingActivity: WeChat friend, WeChat moment, other apps) for
     * the page [url] with its [title], [cover] image and abstract [abs].
     */
    @JvmStatic
    fun share(context: Context, url: String?, title: String?, cover: String?, abs: String?) {
        val intent = Intent(context, SharePendingActivity::class.java)
            .putExtra("web_url", url)
            .putExtra("web_title", title)
            .putExtra("web_cover", cover)
            .putExtra("web_abs", abs)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
