@file:JvmName("ComposeInterop")

package com.telnovan.huangmei.ui.opera

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Runs composable [content] in its compiled form, (composer, changed): how the lambda classes
 * that decompiled screen bodies build (dialog buttons, titles) hand over their content.
 */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

// Java-callable forms of Compose APIs whose compiled names are mangled (Dp, Color and Role
// parameters), for the decompiled screen bodies of this package.

/** Modifier.background(color, shape) with a packed Color value (as colorResource returns). */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** Modifier.height(dp). */
fun height(modifier: Modifier, dp: Float): Modifier = modifier.height(dp.dp)

/** Modifier.padding(all). */
fun paddingAll(modifier: Modifier, dp: Float): Modifier = modifier.padding(dp.dp)

/** Modifier.padding(start, top, end, bottom). */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** PaddingValues(start, top, end, bottom). */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Modifier.clickable(onClick). */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** White, packed. */
fun white(): Long = Color.White.value.toLong()

/** Text in [color] (packed) at [fontSizeSp] sp (0 keeps the default size). */
@Composable
fun ColoredText(text: String, modifier: Modifier, color: Long, fontSizeSp: Int) {
    Text(
        text,
        modifier = modifier,
        color = Color(color.toULong()),
        fontSize = if (fontSizeSp > 0) fontSizeSp.sp else TextUnit.Unspecified,
    )
}
