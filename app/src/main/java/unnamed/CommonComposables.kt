/*
 * Small composables the screens share. Neither keeps any state: back and tap behaviour come
 * entirely from the handlers the caller passes in.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.couplower.qin.R

/** The app's top bar: a back arrow, the [title] in one line, and the [actions] at the end. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    // TopAppBar is an experimental Material 3 API, hence the opt-in; a long title is cut to one
    // line with an ellipsis rather than wrapping.
    TopAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The back string is the content description, so accessibility services announce
                // the arrow; the AutoMirrored icon flips in right-to-left layouts.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
            }
        },
        actions = actions,
    )
}

/** A drawable that reacts to taps. */
@Composable
fun ClickableImage(@DrawableRes id: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clickable is chained after the caller's modifier, so any size the caller sets also bounds
    // the tap area; the null description keeps the image unannounced.
    Image(painterResource(id), null, modifier.clickable(onClick = onClick))
}
