package unnamed

import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.opera.OperasActivity
import com.telnovan.huangmei.ui.opera.OperasActivity.Companion.openSearch4
import com.telnovan.huangmei.ui.opera.OperasActivity.Companion.playOpera3

/**
 * The Operas screen's actions; id picks the action: 0 retry, 1 pull to refresh, 2 next page,
 * 3 close the artist-name dialog, 5 close the genre dialog, 6 close the artist dialog, 7 back,
 * 8 search.
 */
class OperasAction(private val activity: OperasActivity, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0, 1 -> activity.viewModel.refresh()
            2 -> activity.loadMore()
            3 -> activity.artistFilterState.value = false
            5 -> activity.genreFilterState.value = false
            6 -> activity.vtFilterState.value = false
            7 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.openSearch4()
        }
    }
}

/**
 * The Operas screen's one-argument callbacks; id picks the callback: 0 a filter chip, 1 a list
 * item (an opera plays and opens; an ad does nothing here), 2 a name in the artist-name dialog,
 * 3 the toolbar hides (true) or shows, 4 a genre, 5 an artist.
 */
class OperasCallback(private val activity: OperasActivity, private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> activity.onFilterClick(p1 as FilterItem)
            1 -> if (p1 is Opera) activity.playOpera3(p1)
            2 -> activity.onArtistNameSelect(p1 as FilterItem)
            3 -> activity.searchingState.value = p1 as Boolean
            4 -> activity.applyGenre(p1 as Genre)
            else -> activity.applyArtist(p1 as Artist)
        }
    }
}

/** Orders artists for the "hot" row: most ratings first (id 9). */
class SortSelector(private val id: Int) : Comparator<Artist> {
    override fun compare(a: Artist, b: Artist): Int = b.ratingCount.compareTo(a.ratingCount)
}
