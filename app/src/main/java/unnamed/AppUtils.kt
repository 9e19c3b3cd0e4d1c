package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.ui.image.PicPager2Activity

/** App-wide helpers: opening screens, the now-playing item. */
object AppUtils {
    /**
     * The now-playing item as text: "title", "subtitle", "avatar" and "url"; empty when nothing is
     * loaded. A key whose value is unknown is left out.
     */
    @JvmStatic
    fun getNowPlayingInfo(): HashMap<String, String> {
        val info = HashMap<String, String>()
        val nowPlaying = PlayerService.nowPlaying
        val acc = nowPlaying["acc"] as? Acc
        val opera = nowPlaying["opera"] as? Opera
        when {
            acc != null -> {
                info["title"] = acc.title
                info["subtitle"] = acc.opera?.artist ?: acc.provider
                info["avatar"] = acc.avatar
            }
            opera != null -> {
                opera.title?.let { info["title"] = it }
                opera.artist?.let { info["subtitle"] = it }
                opera.avatar?.let { info["avatar"] = it }
            }
        }
        (nowPlaying["url"] as? String)?.let { info["url"] = it }
        return info
    }


    /**
     * Opens the picture pager over [pics] at [index]. With a [heroView] that can serve as the hero
     * the picture morphs from it into the pager; [canShare] shows the share action in the pager's
     * top bar (search results pass true).
     */
    @JvmStatic
    @JvmOverloads
    fun openPicPager(
        context: Context,
        pics: ArrayList<HmPic>,
        index: Int = PicPager2Activity.START_INDEX,
        heroView: View? = null,
        canShare: Boolean = false,
    ) {
        // Nothing to page through: the pager would close at once.
        if (pics.isEmpty()) return
        val intent = Intent(context, PicPager2Activity::class.java)
            .putExtra(PicPager2Activity.EXTRA_PICS, pics)
            .putExtra(PicPager2Activity.EXTRA_INDEX, index.coerceIn(0, pics.size - 1))
            .putExtra(PicPager2Activity.EXTRA_CAN_SHARE, canShare)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        TransitionUtils.startActivity(context, intent, heroView)
    }

    /** Opens the picture pager over plain picture addresses, e.g. a show's seat maps. */
    @JvmStatic
    @JvmOverloads
    fun openPicUrls(context: Context, urls: List<String>, index: Int = PicPager2Activity.START_INDEX) {
        val pics = ArrayList<HmPic>()
        for (url in urls) {
            pics.add(HmPic().apply { this.url = url })
        }
        openPicPager(context, pics, index, null, false)
    }
}
