/*
 * Lays out the picture-publishing form in Compose. ImagePublishScreen reads the form from the view
 * model and writes every edit back as a copied form. The photo, colours and the back, pick,
 * publish and clear actions all come in as parameters, so the screen keeps no state of its own
 * beyond its scroll position. Colours arrive as packed Compose colour Longs and are unpacked with
 * Color(toULong()); animateBarColor animates one such value for the status bar. FormField gives
 * every text field the same width, spacing and label colour.
 */
package com.telnovan.huangmei.ui.image

import android.graphics.Bitmap
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.couplower.qin.R
import unnamed.titleBar

/** [color] (a packed Compose colour) animated, for the status bar. */
@Composable
fun animateBarColor(color: Long, label: String): State<Color> =
    animateColorAsState(Color(color.toULong()), label = label)

/**
 * The publish form: a bar with back and publish, the photo (tap to pick one, "×" to remove it)
 * and the fields of the picture. [backgroundColor] and [panelColor] come from the photo's palette.
 */
@Composable
fun ImagePublishScreen(
    viewModel: ImagePublishViewModel,
    bitmap: Bitmap?,
    backgroundColor: Long?,
    panelColor: Long?,
    onBack: () -> Unit,
    onPickImage: () -> Unit,
    onPublish: () -> Unit,
    onClearImage: () -> Unit,
) {
    // Each change handler below copies viewModel.form.value, not this collected snapshot, and
    // assigns the copy back; that emission recomposes the screen through this state.
    val form by viewModel.form.collectAsState()
    // The Long is read as Color's packed value bits, so callers must pass Color.value, not an ARGB
    // int; with no palette the screen stays white.
    val background = backgroundColor?.let { Color(it.toULong()) } ?: Color.White
    // The panel uses the palette colour at 35% alpha so the background shows through; without it
    // the panel is plain white.
    val panel = panelColor?.let { Color(it.toULong()).copy(alpha = 0.35f) } ?: Color.White
    // Text turns white whenever a background colour exists and black on the default white; only
    // the colour's presence decides this, not how light it is.
    val textColor = if (backgroundColor == null) Color.Black else Color.White

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background),
    ) {
        // The title bar gets the primary colour in the same packed-Long form, whatever the photo's
        // palette is.
        titleBar(stringResource(R.string.image), onBack, backgroundColor = colorResource(R.color.colorPrimary).value.toLong()) {
            Text(
                text = "发布",
                color = Color.White,
                fontSize = 16.sp,
                modifier = Modifier
                    .clickable(onClick = onPublish)
                    .padding(horizontal = 16.dp),
            )
        }
        // weight(1f) gives the form the height left under the title bar; padding after
        // verticalScroll pads the content inside the scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            // The whole box picks a photo when tapped, even while one is shown; its 180dp minimum
            // keeps the tap area usable when it is empty.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 180.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(panel)
                    .clickable(onClick = onPickImage),
                contentAlignment = Alignment.Center,
            ) {
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = form.description,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Drawn after the image, the × sits over its top-end corner and calls
                    // onClearImage with its own click handler.
                    Text(
                        text = "×",
                        color = Color.White,
                        fontSize = 24.sp,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(Color(0x88000000))
                            .clickable(onClick = onClearImage)
                            .padding(horizontal = 10.dp),
                    )
                } else {
                    Text(text = stringResource(R.string.please_select_image), color = textColor)
                }
            }
            // Only the description spans several lines; the other fields keep FormField's
            // single-line default.
            FormField(form.description, "描述", textColor, singleLine = false) { text ->
                viewModel.form.value = viewModel.form.value.copy(description = text)
            }
            FormField(form.artist, stringResource(R.string.artist), textColor) { text ->
                viewModel.form.value = viewModel.form.value.copy(artist = text)
            }
            // The second artist field reuses the artist label with " 2" appended.
            FormField(form.artist2, stringResource(R.string.artist) + " 2", textColor) { text ->
                viewModel.form.value = viewModel.form.value.copy(artist2 = text)
            }
            FormField(form.character, stringResource(R.string.role), textColor) { text ->
                viewModel.form.value = viewModel.form.value.copy(character = text)
            }
            // The checkbox writes the anonymous flag into the form just as the text fields write
            // theirs.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = form.anonymous,
                    onCheckedChange = { checked -> viewModel.form.value = viewModel.form.value.copy(anonymous = checked) },
                )
                Text(text = "匿名发布", color = textColor)
            }
        }
    }
}

@Composable
private fun FormField(
    value: String,
    label: String,
    textColor: Color,
    singleLine: Boolean = true,
    onValueChange: (String) -> Unit,
) {
    // textColor reaches only the label; the typed text keeps the text field's default colours.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label, color = textColor) },
        singleLine = singleLine,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
    )
}
