package unnamed

import com.telnovan.huangmei.data.model.HomeEntrance
import com.telnovan.huangmei.ui.home.HomeImageWallViewModel

/**
 * Small one-argument functions, by [kind]: 7 makes the picture wall's view model (its factory's
 * initializer); 8, 9 and 10 pick home entrances to leave out (HomeMainFragment.loadEntrances):
 * 8 while the app is in review (video and face-merge entrances), 9 always (entries without an id
 * or a title), 10 when WeChat is missing (the mini-program map).
 */
class IdLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        7 -> HomeImageWallViewModel()
        8 -> (arg as HomeEntrance).id in setOf("video", "fm", "facemerge")
        9 -> (arg as HomeEntrance).let { it.id.isBlank() || it.title.isBlank() }
        else -> (arg as HomeEntrance).id in setOf("map", "minamap")
    }
}
