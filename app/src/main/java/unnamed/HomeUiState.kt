package unnamed

import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.model.SearchKeyword

/**
 * What the home feed (tab 0) shows: every list HomeMainViewModel loads (see RefreshHome.kt,
 * LoadAds.kt, LoadVideos.kt, LoadBoardOperas.kt) and the flags of its loading.
 */
data class HomeUiState(
    val hotKeywords: List<SearchKeyword> = emptyList(),
    val focusNews: List<FocusNews> = emptyList(),
    val operas: List<Opera> = emptyList(),
    val shows: List<HmShow> = emptyList(),
    val artists: List<Artist> = emptyList(),
    val videos: List<HmVideo> = emptyList(),
    val faceModels: List<FaceMergeModel> = emptyList(),
    val news: List<HmNews> = emptyList(),
    /** More news pages may follow (the last page was a full page of 8). */
    val hasMoreNews: Boolean = false,
    val board: Board? = null,
    val boardOperas: List<Opera> = emptyList(),
    val boardOperasRequested: Boolean = false,
    /** The board card is open and shows its operas. */
    val expanded: Boolean = false,
    /** The first "home" ad, shown as a banner card. */
    val ad: HmAd? = null,
    val hotSpots: List<HmAd> = emptyList(),
    /** "homeArtist" ads, each as an Artist whose pinyin holds the target url. */
    val homeArtists: List<Artist> = emptyList(),
    /** Focus-news loads finished (each success or failure counts one). */
    val page: Int = 0,
    /** Server failures (Bmob 9015) since the last notice; more than five show the server message. */
    val retryCount: Int = 0,
    val loading: Boolean = false,
    /** Every section the feed needs came back empty or failed. */
    val isEmptyState: Boolean = false,
) {
    /** The effect that tells about server failures restarts whenever this changes. */
    @JvmField
    val serverErrorCode: Int = retryCount

    /** The state a refresh starts from: loading, and no longer the empty page. */
    fun refreshing(): HomeUiState = copy(loading = true, isEmptyState = false)
}
