package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.telnovan.huangmei.ui.artist.ArtistListActivity
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity
import com.telnovan.huangmei.ui.focus.FocusListActivity
import com.telnovan.huangmei.ui.home.HomeMainFragment
import com.telnovan.huangmei.ui.home.HomeMainViewModel
import com.telnovan.huangmei.ui.opera.OperasActivity
import com.telnovan.huangmei.ui.show.ShowForecastActivity
import com.telnovan.huangmei.ui.video.VideoListActivity

/**
 * The home feed's no-argument actions, by [kind]: 0 makes the fragment's view model; the others
 * are HomeMainScreen's callbacks (see HomeMainBody): 1 focus news list, 2 back to the top,
 * 3 operas, 4 show forecast, 5 artists, 6 videos, 7 face merge, 8 load the feed again.
 */
class HomeSupplier(private val fragment: HomeMainFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) {
            return ViewModelProvider(fragment, HomeMainViewModel.FACTORY)[HomeMainViewModel::class.java]
        }
        val context = fragment.activity ?: return Unit
        when (kind) {
            1 -> context.startActivity(Intent(context, FocusListActivity::class.java))
            2 -> fragment.scrollToTop()
            3 -> context.startActivity(Intent(context, OperasActivity::class.java))
            4 -> context.startActivity(Intent(context, ShowForecastActivity::class.java))
            5 -> context.startActivity(Intent(context, ArtistListActivity::class.java))
            6 -> context.startActivity(Intent(context, VideoListActivity::class.java))
            7 -> context.startActivity(Intent(context, FaceOffActivity::class.java))
            else -> fragment.refreshData()
        }
        return Unit
    }
}
