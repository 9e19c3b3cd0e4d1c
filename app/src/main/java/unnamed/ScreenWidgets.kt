/*
 * Draws a screen's title bar: a back icon, the title, and the caller's actions pushed to the far
 * end by a weighted spacer. The whole bar sits in a 52dp row below the status-bar inset. The
 * JvmName lets Java code call titleBar as a static method of ScreenWidgets.
 */
@file:JvmName("ScreenWidgets")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.couplower.qin.R

/**
 * A screen's title bar below the status bar: back arrow ([onBack]), [title] in white, and
 * [actions] at the end, on the packed [backgroundColor] (0, the default, draws none).
 */
@Composable
fun titleBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Long = 0L,
    actions: @Composable RowScope.() -> Unit,
) {
    // The background comes before statusBarsPadding, so the colour also fills the strip behind the
    // status bar. The 52dp height applies to the content under that inset, so the bar's full
    // height is the inset plus 52dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(backgroundColor.toULong()))
            .statusBarsPadding()
            .height(52.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clickable comes after size, so only the 28dp icon answers taps, and the 10dp start
        // padding outside it is not clickable.
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.back),
            modifier = Modifier
                .padding(start = 10.dp)
                .size(28.dp)
                .clickable(onClick = onBack),
        )
        Text(text = title, color = Color.White, fontSize = 18.sp, modifier = Modifier.padding(start = 12.dp))
        // The spacer takes all the width the title leaves, so the actions always end at the row's
        // far edge.
        Spacer(modifier = Modifier.weight(1f))
        // The actions run in the row's scope, so they may use RowScope modifiers such as weight.
        actions()
    }
}
