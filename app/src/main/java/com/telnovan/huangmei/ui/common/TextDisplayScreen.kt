/*
 * Shows one long text on a full page: a top row with a back arrow and a copy button, then the text
 * in a scrollable, selectable area. Going back and copying are left to the onBack and onCopy
 * callbacks.
 */
package com.telnovan.huangmei.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A long text on its own page (an opera's or artist's introduction): a back arrow and a copy
 * button on top, the text below, scrollable and selectable, at [textSize] sp.
 */
@Composable
fun TextDisplayScreen(text: String, textSize: Int, onBack: () -> Unit, onCopy: () -> Unit) {
    // Wrapping the page in MaterialTheme lets MaterialTheme.colorScheme below read the background
    // colour.
    MaterialTheme {
        // systemBarsPadding keeps the arrow and text clear of both the status and navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .systemBarsPadding(),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                }
                // The empty Text's weight(1f) fills the row, pushing the copy button to the right
                // end.
                Text("", modifier = Modifier.weight(1f))
                TextButton(onClick = onCopy) { Text("复制") }
            }
            // verticalScroll comes before padding, so the padding scrolls along with the text.
            // SelectionContainer lets the user select parts of the text.
            SelectionContainer(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // Line height is 1.6 times the text size; for example, textSize 18 gives 28.8sp.
                Text(text, fontSize = textSize.sp, lineHeight = (textSize * 1.6f).sp)
            }
        }
    }
}
