/*
 * Shows one genre, with a header image, title and tabs taken from Compose states that bindGenre
 * fills. The genre comes either whole as a Parcelable extra and is bound at once, or only as a
 * name, which is shown while the repository looks the genre up. If that lookup fails, the user is
 * sent to search results instead. The header ImageView is built before either path can reach
 * bindGenre, and genre must be set before bindGenre reads it.
 */
package com.telnovan.huangmei.ui.genre

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.repository.GenreBmobRepository
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.search.SearchResActivity
import com.telnovan.huangmei.utils.Channel
import com.telnovan.huangmei.utils.FeatureUtil
import java.util.ArrayList
import kotlinx.coroutines.launch
import unnamed.ArtistHelper
import unnamed.IdGenerator
import unnamed.LocalLab
import unnamed.Repositories
import unnamed.TabInfo
import unnamed.getParcelableCompat
import unnamed.loadImage
import unnamed.notifyMissingExtras

class GenreActivity : BaseActivity() {

    lateinit var ivGenre: ImageView
    val nameState = mutableStateOf("")
    val itemsState = mutableStateOf<List<TabInfo>>(emptyList())
    /**
     * Set only from the intent extra or from the fetched result; bindGenre reads it, so calling
     * bindGenre before it is set throws.
     */
    lateinit var genre: Genre
    val repository: GenreBmobRepository = Repositories.genreRepository

    var genreName = ""

    fun bindGenre() {
        nameState.value = genre.name
        ivGenre.let {
            // Picks the banner, then the avatar, then the thumbnail: with a blank banner and a
            // blank avatar the thumbnail is used even if it is blank too.
            var image = genre.banner
            if (image.isBlank()) {
                image = genre.avatar.takeUnless { img -> img.isBlank() } ?: genre.thumbnail
            }
            it.loadImage(image, drawable.p_header)
        }
        // The artist and opera tabs are always present, in that order, followed by the optional
        // news and video tabs; each tab carries the genre name.
        val items = ArrayList<TabInfo>()
        items.add(
            TabInfo(
                getString(R.string.artist),
                "artist",
                genre.name,
            )
        )
        items.add(
            TabInfo(
                getString(R.string.opera),
                "operaByGenre",
                genre.name,
            )
        )
        if (
            FeatureUtil.isChannel(this, Channel.GOOGLE)
            && AppPreferences.get(LocalLab.NEWS_ENABLED, LocalLab.NEWS_ENABLED.defaultValue)
        ) {
            items.add(
                TabInfo(
                    getString(R.string.news),
                    "news",
                    genre.name,
                )
            )
        }
        // A VIDEO_LIMIT of 0 hides the video tab even when the region and version checks pass.
        if (
            FeatureUtil.isQinRegionExtended()
            && !FeatureUtil.isReviewVersion(ctx)
            && AppPreferences.get(LocalLab.VIDEO_LIMIT, LocalLab.VIDEO_LIMIT.defaultValue) > 0
        ) {
            items.add(
                TabInfo(
                    getString(R.string.video),
                    "video",
                    genre.name,
                )
            )
        }
        // Published once after the list is complete, so the screen sees a single change.
        itemsState.value = items

        ArtistHelper.record(genre)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        ivGenre = ImageView(mContext)
        ivGenre.scaleType = ImageView.ScaleType.CENTER_CROP
        IdGenerator.bind(this, ivGenre)
        setContent {
            GenreScreen(this)
        }

        val genre = intent.getParcelableCompat("Genre", Genre::class.java)
        if (genre != null) {
            this.genre = genre
            bindGenre()
        } else {
            // With neither extra the screen cannot be filled, so it finishes and returns before
            // any fetch starts.
            genreName = intent.getStringExtra("name") ?: run {
                notifyMissingExtras()
                finish()
                return
            }

            nameState.value = genreName
            showLoading()
            lifecycleScope.launch {
                // getOrNull turns a failed fetch into null, so errors and unknown names both take
                // the search fallback.
                val genre = repository.fetchGenreByName(genreName).getOrNull()
                // The fetch can outlast the screen; nothing is touched once it is finishing or
                // destroyed.
                if (isFinishing || isDestroyed) return@launch

                hideLoading()
                if (genre != null) {
                    this@GenreActivity.genre = genre
                    bindGenre()
                } else {
                    SearchResActivity.pure(ctx, genreName)
                    finish()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
