package unnamed

import android.app.Activity
import android.widget.ImageView
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService

/**
 * Plays [opera] with [playList] as the play queue and opens the opera screen, growing it out of
 * [operaImage] when one is given (PlayerService.playOpera2 does both).
 */
fun playOpera(activity: Activity, playList: List<Opera>, opera: Opera, operaImage: ImageView? = null) {
    PlayerService.playOpera2(activity, playList, opera, operaImage)
}
