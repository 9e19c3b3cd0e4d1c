package com.telnovan.huangmei.ui.mscore

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.telnovan.huangmei.ui.acc.AccActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * One music score: its pictures in a pager (a page at a time, with previous and next buttons and
 * "n/m"), the hero picture over them until the first picture shows, and the bottom sheet with the
 * description and the related operas and accompaniments.
 */
@Composable
fun MScoreScreen(activity: MScoreActivity) {
    val images = activity.images.value
    val pagerState = rememberPagerState { images.size }
    val scope = rememberCoroutineScope()
    // Once there are pictures to show, the hero picture fades out.
    LaunchedEffect(images) {
        if (images.isNotEmpty()) activity.hideHero()
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            AsyncImage(
                model = images[page],
                contentDescription = null,
                modifier = Modifier.fillMaxSize().clickable { activity.toggleBottomSheet() },
                contentScale = ContentScale.Fit,
            )
        }
        AndroidView(factory = { detached(activity.ivHero) }, modifier = Modifier.fillMaxSize())
        if (images.size > 1) {
            IconButton(onClick = { ScrollToFirstPageAction(pagerState, scope).invoke() }, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null, tint = Color.White)
            }
            IconButton(onClick = { ScrollToLastPageAction(images.size, scope, pagerState).invoke() }, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.White)
            }
            Text(
                "${pagerState.currentPage + 1}/${images.size}",
                modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(16.dp),
                color = Color.White,
                fontSize = 14.sp,
            )
        }
        AndroidView(
            factory = { detached(activity.sheetContainer) },
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().wrapContentHeight(),
        )
    }
}

/** [view] taken out of a former parent, so a new composition can host it. */
private fun <V : View> detached(view: V): V = view.also { (it.parent as? ViewGroup)?.removeView(it) }

/** The previous-page scroll the score screen launches. */
internal class `MScoreActivityKt$MScoreScreen$1$3$1$1$1`(private val pagerState: PagerState, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToPreviousPage(pagerState)
}

/** The next-page scroll the score screen launches. */
internal class `MScoreActivityKt$MScoreScreen$1$3$2$1$1`(private val pagerState: PagerState, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToNextPage(pagerState)
}

/** The clicks on the score's related operas and accompaniments ("唱段n", "伴奏n"). */
object `MScoreActivity$fetchMScore$1` {
    @JvmStatic
    fun onOperaClick(activity: MScoreActivity, operaId: String, view: View?) {
        OperaActivity.start(activity.mContext, operaId, null, null)
    }

    @JvmStatic
    fun onAccClick(activity: MScoreActivity, accId: String, view: View?) {
        AccActivity.start(activity.mContext, accId, "", null)
    }
}
