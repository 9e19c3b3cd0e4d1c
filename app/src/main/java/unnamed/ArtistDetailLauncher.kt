package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.ui.artist.ArtistActivity

/** Opens the artist screen, for an artist already at hand or by name. */
object ArtistDetailLauncher {
    /**
     * Opens [artist] (its row goes along, so the screen shows it at once), or the artist called
     * [name] when there is none. [heroView], when laid out, morphs into the screen's header;
     * [bySearch] counts the visit as a search for the artist.
     */
    @JvmStatic
    @JvmOverloads
    fun start(context: Context, artist: Artist?, name: String? = null, heroView: View? = null, bySearch: Boolean = false) {
        val intent = Intent(context, ArtistActivity::class.java)
        if (artist != null) {
            intent.putExtra("artist", artist)
            artist.objectId?.takeIf { it.isNotBlank() }?.let { intent.putExtra("artistId", it) }
            intent.putExtra("name", artist.name)
            intent.putExtra("artistAvatar", artist.avatar)
        } else if (name != null) {
            intent.putExtra("name", name)
        }
        intent.putExtra("bySearch", bySearch)
        // Without an avatar there is no picture to morph from.
        val hero = if (artist != null && artist.avatar.isNotBlank()) heroView else null
        TransitionUtils.startActivity(context, intent, TransitionUtils.sceneTransitionOptions(hero))
    }
}
