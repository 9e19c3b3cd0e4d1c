@file:JvmName("ComposeInterop")

package com.telnovan.huangmei.ui.opera

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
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

/**
 * Modifier.padding(start, top, end, bottom) in its compiled default form: bits 0-3 of [defaults]
 * leave start, top, end or bottom at their default, 0.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        if (defaults and 1 != 0) 0.dp else start.dp,
        if (defaults and 2 != 0) 0.dp else top.dp,
        if (defaults and 4 != 0) 0.dp else end.dp,
        if (defaults and 8 != 0) 0.dp else bottom.dp,
    )

/** PaddingValues(start, top, end, bottom). */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Modifier.clickable(onClick). */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** White, packed. */
fun white(): Long = Color.White.value.toLong()

/** Transparent, packed. */
fun transparent(): Long = Color.Transparent.value.toLong()

/** ColorFilter.tint([color], packed) with the default blend mode. */
fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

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

/** Modifier.heightIn(max = dp). */
fun heightInMax(modifier: Modifier, maxDp: Float): Modifier = modifier.heightIn(max = maxDp.dp)

/** Modifier.size(dp). */
fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

/** Modifier.border(width dp, packed color, shape). */
fun border(modifier: Modifier, widthDp: Float, color: Long, shape: Shape): Modifier =
    modifier.border(widthDp.dp, Color(color.toULong()), shape)

/** RoundedCornerShape(dp). */
fun roundedShape(dp: Float): Shape = RoundedCornerShape(dp.dp)

/** Text with a packed [color] (0 keeps the default), [fontSizeSp] (0 keeps the default) and weight. */
@Composable
fun StyledText(text: String, modifier: Modifier, color: Long, fontSizeSp: Int, fontWeight: FontWeight?) {
    Text(
        text,
        modifier = modifier,
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = if (fontSizeSp > 0) fontSizeSp.sp else TextUnit.Unspecified,
        fontWeight = fontWeight,
    )
}

/** A picture loaded from [url], cropped to fill [modifier]. */
@Composable
fun UrlImage(url: String?, modifier: Modifier) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}

/** A floating action button with packed container and content colours. */
@Composable
fun Fab(onClick: () -> Unit, modifier: Modifier, containerColor: Long, contentColor: Long, content: @Composable () -> Unit) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        content = content,
    )
}

/** An indeterminate circular progress indicator in packed [color] and [trackColor], [strokeWidthDp] wide. */
@Composable
fun ProgressIndicator(modifier: Modifier, color: Long, strokeWidthDp: Float, trackColor: Long) {
    CircularProgressIndicator(
        modifier = modifier,
        color = Color(color.toULong()),
        strokeWidth = strokeWidthDp.dp,
        trackColor = Color(trackColor.toULong()),
    )
}

/**
 * A bottom-sheet scaffold without drag handle: [sheetContent] peeks [sheetPeekHeightDp] over
 * [content], in [sheetShape] and the packed [sheetContainerColor].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    scaffoldState: BottomSheetScaffoldState,
    sheetPeekHeightDp: Float,
    sheetShape: Shape,
    sheetContainerColor: Long,
    content: @Composable (PaddingValues) -> Unit,
) {
    BottomSheetScaffold(
        sheetContent = sheetContent,
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeightDp.dp,
        sheetShape = sheetShape,
        sheetContainerColor = Color(sheetContainerColor.toULong()),
        sheetDragHandle = null,
        content = content,
    )
}

/** TextStyle in the packed [color] at [fontSizeSp] sp. */
fun textStyle(color: Long, fontSizeSp: Int): TextStyle = TextStyle(color = Color(color.toULong()), fontSize = fontSizeSp.sp)

/** ButtonDefaults.buttonColors with packed container and content colours. */
@Composable
fun buttonColors(containerColor: Long, contentColor: Long): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()))
