package unnamed

import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.data.model.HomeEntrance

object ListFactory {
    /**
     * The home entrances used while no list is stored (or the stored one can't be read). Icons
     * come from the id (HomeMainFragment.getIconFromId) unless an icon name is given.
     */
    @JvmStatic
    fun defaultEntrances(): ArrayList<HomeEntrance> = arrayListOf(
        HomeEntrance("news", "资讯"),
        HomeEntrance("opera", "唱段"),
        HomeEntrance("drama", "剧目"),
        HomeEntrance("artist", "名家"),
        HomeEntrance("acc", "伴奏"),
        HomeEntrance("show", "演出"),
        HomeEntrance("video", "视频"),
        HomeEntrance("genre", "流派"),
        HomeEntrance("facepattern", "脸谱", "ic_home_fp"),
        HomeEntrance("fm", "换脸"),
    )
}

/** Gson's type for the stored entrance list (a JSON array of HomeEntrance). */
class HomeEntranceListType : TypeToken<ArrayList<HomeEntrance>>()

