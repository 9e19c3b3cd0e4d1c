package unnamed

import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService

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
}
