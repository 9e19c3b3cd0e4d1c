/*
 * Two Compose layouts for debug screens. PreferencesListing shows one string in a scrolling,
 * padded column. TestAdScreen stacks a clickable status text, three full-width ad buttons and an
 * embedded Android view, passing each event to a lambda the caller supplies.
 */
package com.telnovan.huangmei.tool.debug

import androidx.compose.foundation.layout.Column
import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The preferences debug screen's listing: full size, scrolling, 16 dp padding, 14 sp text. */
@Composable
fun PreferencesListing(info: String) {
    // Padding comes after verticalScroll, so the 16 dp sits inside the scrolled content and
    // scrolls with the text.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(info, fontSize = 14.sp)
    }
}

/**
 * The ad test screen: the ad status text (a click reads it again), a button for each ad kind, and
 * the frame the banner shows in.
 */
@Composable
fun TestAdScreen(
    text: String,
    onTextClick: () -> Unit,
    onBanner: () -> Unit,
    onInterstitial: () -> Unit,
    onReward: () -> Unit,
    bannerFrame: (Context) -> View,
) {
    // safeDrawingPadding keeps the column clear of system bars and cutouts before the extra 10 dp
    // is added.
    Column(
        Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .padding(10.dp)
    ) {
        Text(
            text,
            fontSize = 22.sp,
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .clickable(onClick = onTextClick)
        )
        Button(onClick = onBanner, modifier = Modifier.fillMaxWidth()) { Text("Banner") }
        Button(onClick = onInterstitial, modifier = Modifier.padding(top = 20.dp).fillMaxWidth()) { Text("Interstitial") }
        Button(onClick = onReward, modifier = Modifier.padding(top = 20.dp).fillMaxWidth()) { Text("Reward") }
        // AndroidView calls bannerFrame with the context to create the view the banner shows in;
        // it spans the width and keeps its own height.
        AndroidView(factory = bannerFrame, modifier = Modifier.fillMaxWidth())
    }
}
