package unnamed

import android.content.Intent
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.HomeEntrance
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.acc.AccListActivity
import com.telnovan.huangmei.ui.artist.ArtistListActivity
import com.telnovan.huangmei.ui.drama.DramasActivity
import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity
import com.telnovan.huangmei.ui.focus.FocusListActivity
import com.telnovan.huangmei.ui.fp.FacePatternListActivity
import com.telnovan.huangmei.ui.genre.GenreListActivity
import com.telnovan.huangmei.ui.home.HomeMainFragment
import com.telnovan.huangmei.ui.image.ImageWallActivity
import com.telnovan.huangmei.ui.opera.OperasActivity
import com.telnovan.huangmei.ui.search.SearchActivity
import com.telnovan.huangmei.ui.search.SearchResActivity
import com.telnovan.huangmei.ui.show.ShowForecastActivity
import com.telnovan.huangmei.ui.video.VideoListActivity
import com.telnovan.huangmei.utils.AdRouter
import com.telnovan.huangmei.wxapi.MinaUtilKt

/**
 * The home feed's one-argument actions, by [kind] (see HomeMainBody / HomeMainScreen):
 * 0 the feed's scroll direction (shows or hides Home's tab bar), 1 a hot keyword, 2 the search
 * bar, 3 a face-merge model, 4 an entrance.
 */
class HomeBlock(private val fragment: HomeMainFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> (fragment.activity as? HomeActivity)?.onScrollToTop(arg as Boolean)
            1 -> {
                val context = fragment.activity ?: return
                val keyword = arg as SearchKeyword
                context.startActivity(Intent(context, SearchResActivity::class.java).putExtra("keyword", keyword.text))
            }
            2 -> {
                val context = fragment.activity ?: return
                context.startActivity(Intent(context, SearchActivity::class.java).putExtra("keyword", arg as String))
            }
            3 -> {
                val context = fragment.activity ?: return
                val model = arg as FaceMergeModel
                context.startActivity(Intent(context, FaceAnyActivity::class.java).putExtra("url", model.modelUrl))
            }
            else -> openEntrance(arg as HomeEntrance)
        }
    }

    /** Each entrance id opens its list screen; any other id is taken as a path or address. */
    private fun openEntrance(entrance: HomeEntrance) {
        val context = fragment.activity ?: return
        val target = when (entrance.id) {
            "focus", "news" -> FocusListActivity::class.java
            "drama" -> DramasActivity::class.java
            "opera" -> OperasActivity::class.java
            "genre" -> GenreListActivity::class.java
            "pic" -> ImageWallActivity::class.java
            "video" -> VideoListActivity::class.java
            "acc" -> AccListActivity::class.java
            "artist" -> ArtistListActivity::class.java
            "show" -> ShowForecastActivity::class.java
            "facemerge", "fm" -> FaceOffActivity::class.java
            "facepattern" -> FacePatternListActivity::class.java
            "map", "minamap" -> {
                // The troupe map page of the mini program (type 2).
                MinaUtilKt.launchMiniProgram(context, 2, "", "", 6)
                return
            }
            else -> {
                // Unknown ids (e.g. "board", "museum") get the router's "update" message; a path
                // or an address opens as an ad target would.
                AdRouter.openUrl(context, entrance.id)
                return
            }
        }
        context.startActivity(Intent(context, target))
    }
}
