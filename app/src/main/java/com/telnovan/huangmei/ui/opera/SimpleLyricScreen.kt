package com.telnovan.huangmei.ui.opera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.couplower.qin.R

/** The lyric screen's content: OperaActivityContent's lyric branch for [activity]. */
@Composable
fun SimpleLyricContent(activity: SimpleLyricActivity) {
    OperaActivityContent(activity, 3).invoke(currentComposer, 0)
}

/**
 * The lyric lines in a scrolling list under a title bar, and a copy bar at the bottom. The copy
 * bar shows once [adReady] (at once when ads are off; otherwise when the reward video is ready),
 * with a spinner until then. While a reward video is offered ([rewardAvailable]) the bar says that
 * copying follows a video; after the reward ([rewarded]) it is plain again.
 */
@Composable
fun SimpleLyricScreen(
    adReady: Boolean,
    rewardAvailable: Boolean,
    rewarded: Boolean,
    lyrics: List<String>,
    onBack: () -> Unit,
    onCopy: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(
            Modifier.fillMaxWidth().background(colorResource(R.color.colorPrimary)).statusBarsPadding().height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(com.telnovan.huangmei.R.drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier.clickable(onClick = onBack).padding(12.dp),
            )
            Text(stringResource(R.string.lyrics), color = Color.White, fontSize = 18.sp)
        }
        LazyColumn(
            Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            itemsIndexed(lyrics) { index, line ->
                // The first line is the title the caller put in front of the lyrics.
                Text(
                    line.trim(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    fontSize = if (index == 0) 20.sp else 16.sp,
                    fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Normal,
                    color = colorResource(R.color.gray_dark),
                )
            }
        }
        Box(
            Modifier.fillMaxWidth().background(colorResource(R.color.background_gray)).navigationBarsPadding().height(52.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (!adReady) {
                CircularProgressIndicator(Modifier.padding(12.dp), strokeWidth = 2.dp)
            } else {
                val label = if (rewardAvailable && !rewarded) {
                    stringResource(R.string.will_copy_after_watch_video)
                } else {
                    stringResource(R.string.copy_lyrics)
                }
                Text(
                    label,
                    modifier = Modifier.fillMaxSize().clickable(onClick = onCopy).padding(14.dp),
                    textAlign = TextAlign.Center,
                    color = colorResource(if (rewardAvailable) R.color.green500 else R.color.colorPrimary),
                    fontSize = 16.sp,
                )
            }
        }
    }
}
