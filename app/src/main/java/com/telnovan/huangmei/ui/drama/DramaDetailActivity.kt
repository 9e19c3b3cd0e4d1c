/*
 * Shows the detail page for one drama, using a single banner ImageView that is shared between
 * Compose and the classic view system. onCreate reads the "drama", "dramaImage" and "name" extras
 * and creates the ImageView. It then either hands a passed drama to the view model, fetching full
 * data when its desc is empty, or asks the view model to load by name. The Compose screen observes
 * the view model state and shows a loading skeleton until a drama arrives. It then shows a
 * collapsing pager with a header, a summary and five search tabs. When the state asks for a
 * redirect, it opens the search results for the name and finishes.
 */
package com.telnovan.huangmei.ui.drama

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.search.SearchResActivity
import unnamed.CollapsingTabPager
import unnamed.DramaHeader
import unnamed.DramaSheet
import unnamed.DramaSummary
import unnamed.SearchTab
import unnamed.SearchTabPage
import unnamed.SkeletonBlock
import unnamed.formatDramaName
import unnamed.IdGenerator
import unnamed.loadImage

class DramaDetailActivity : BaseActivity() {
    /**
     * Starting banner URL: the "dramaImage" extra, or the passed drama's image if that extra is
     * blank. The composable copies it into its own state once.
     */
    private var bannerUrl = ""
    private val viewModel: DramaDetailViewModel by lazy { ViewModelProvider(this)[DramaDetailViewModel::class.java] }

    /**
     * Held on the activity rather than in composition. The summary sets it and the sheet's dismiss
     * clears it.
     */
    private val showSheet = mutableStateOf(false)

    /**
     * Created in onCreate before setContent, because both LoadingSkeleton and DramaHeader
     * reference this one instance.
     */
    private lateinit var ivDrama: ImageView
    /**
     * Result of IdGenerator.bind. When true, the banner loads from bannerUrl are skipped and the
     * skeleton is bypassed even without a drama.
     */
    private var imageRestored = false
    /**
     * The "name" extra, used as the search keyword on redirect and as the fallback name for
     * fetchFull.
     */
    private var dramaName = ""

    @Composable
    fun DramaDetailScreen() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val drama = state.drama
        // This local state shadows the field. It starts from the field's value and is replaced
        // when the drama brings a different image.
        var bannerUrl by remember { mutableStateOf(this@DramaDetailActivity.bannerUrl) }

        // Runs on first composition and again whenever bannerUrl changes, but only loads while no
        // image was restored.
        LaunchedEffect(bannerUrl) {
            if (bannerUrl.isNotBlank() && !imageRestored) {
                ivDrama.loadImage(bannerUrl, drawable.p_header)
            }
        }
        LaunchedEffect(drama) {
            // A blank image, or one equal to the current banner, gives null so nothing reloads.
            // For example, a banner "a" with a drama image "b" switches the banner to "b".
            val picUrl = drama?.image?.takeUnless { it.isBlank() || it == bannerUrl }
            if (picUrl != null) {
                bannerUrl = picUrl
                ivDrama.loadImage(picUrl, drawable.p_header)
            }
        }
        // Keyed on the flag, so the launch happens once when the flag becomes true.
        LaunchedEffect(state.redirectToSearch) {
            if (state.redirectToSearch) {
                startActivity(android.content.Intent(this@DramaDetailActivity, SearchResActivity::class.java).putExtra("keyword", dramaName))
                finish()
            }
        }

        val tabTitles = listOf(
            stringResource(R.string.image),
            stringResource(R.string.appreciation),
            stringResource(R.string.opera),
            stringResource(R.string.accompaniment),
            stringResource(R.string.show),
        )
        // Rebuilt only when the drama name changes. A null or blank name gives an empty list, so
        // the pager has zero pages. The titles are read from the composition that builds the list.
        val tabs = remember(drama?.name) {
            drama?.name?.takeIf { it.isNotBlank() }?.let {
                listOf(
                    SearchTab(tabTitles[0], "pic", it),
                    SearchTab(tabTitles[1], "mpByKeyword", it),
                    SearchTab(tabTitles[2], "opera", it),
                    SearchTab(tabTitles[3], "acc", it),
                    SearchTab(tabTitles[4], "show", it),
                )
            }.orEmpty()
        }
        val displayName = drama?.name?.let { formatDramaName(it) }.orEmpty()
        // The page count lambda reads tabs.size, so it follows the rebuilt list.
        val pagerState = rememberPagerState(0) { tabs.size }
        // Refresh callbacks registered by each page, run when its tab is reselected
        val pageRefreshers = remember { LinkedHashMap<Int, () -> Unit>() }

        val colorPrimary = colorResource(R.color.colorPrimary)

        // With no drama and no restored image, only the skeleton is drawn. With a restored image,
        // the pager is drawn even though drama is still null.
        if (drama == null && !imageRestored) {
            LoadingSkeleton(colorPrimary)
            return
        }

        val titles = tabs.map { it.title }
        // The refresh lambda looks up the callback for the current page. A page that never
        // registered one does nothing.
        CollapsingTabPager(
            pagerState,
            titles,
            null,
            0f,
            0f,
            { pageRefreshers[pagerState.currentPage]?.invoke() },
            { DramaHeader(colorPrimary, ivDrama, displayName, drama) },
            { DramaSummary(drama) { showSheet.value = true } },
            { page -> SearchTabPage(tabs[page]) { pageRefreshers[page] = it } },
        )

        // The sheet needs a drama, so the flag alone does not open it while drama is null.
        if (showSheet.value) {
            if (drama != null) {
                DramaSheet(drama) { showSheet.value = false }
            }
        }
    }

    @Composable
    fun LoadingSkeleton(
        color: Color
    ) {
        Column(Modifier.fillMaxSize().background(color)) {
            Row(
                Modifier.fillMaxWidth().statusBarsPadding().height(56.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.padding(12.dp).clickable { finish() }
                )
            }
            // Hero image placeholder
            Box(Modifier.fillMaxWidth().height(250.dp)) {
                // The factory returns the existing ivDrama, so any banner already loaded into it
                // stays visible here.
                AndroidView(factory = { ivDrama }, modifier = Modifier.fillMaxSize())
            }
            // Paragraph lines
            Column(
                Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                SkeletonBlock(180.dp, 18.dp)
                SkeletonBlock(240.dp, 14.dp)
                SkeletonBlock(200.dp, 14.dp)
            }
            // Tab placeholders
            Row(
                Modifier.fillMaxWidth().background(Color.White)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Five placeholders, one for each of the five real tabs.
                repeat(5) {
                    SkeletonBlock(44.dp, 16.dp)
                }
            }
        }
    }

override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transparentStatusBarFullScreen()

        ivDrama = ImageView(mContext).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val drama = intent.getSerializableExtra("drama") as? Drama
        // For example, a blank "dramaImage" extra and a drama image "u" give a bannerUrl of "u".
        bannerUrl = intent.getStringExtra("dramaImage")
            .orEmpty()
            .ifBlank { drama?.image.orEmpty() }
        dramaName = intent.getStringExtra("name").orEmpty()

        // Must run after ivDrama exists, because bind receives it.
        imageRestored = IdGenerator.bind(this, ivDrama)
        if (!imageRestored && bannerUrl.isNotBlank()) {
            ivDrama.loadImage(bannerUrl, drawable.p_header)
        }

        if (drama != null) {
            viewModel.setDrama(drama)
            // When desc is null or empty, fetch by the drama's own name, falling back to the
            // "name" extra. If both are blank, nothing is fetched.
            val needsFull = drama.desc.isNullOrEmpty()
            if (needsFull) {
                (drama.name ?: dramaName).takeIf { it.isNotBlank() }?.let(viewModel::fetchFull)
            }
        } else {
            // Without a drama extra, loading happens only if a "name" extra is present.
            intent.getStringExtra("name")?.let(viewModel::loadByName)
        }

        // Called last so ivDrama, bannerUrl, dramaName and imageRestored are all set before the
        // first composition reads them.
        setContent { DramaDetailScreen() }
    }
}
