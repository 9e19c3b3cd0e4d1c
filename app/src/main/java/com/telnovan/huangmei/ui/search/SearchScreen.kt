/*
 * Draws the search page: a back button, a text field with a clear icon and a search button, and an
 * optional progress bar. Below these come recent searches and hot words as wrapping chips. The
 * typed text lives only in this composable and reaches the caller trimmed through onSearch, from
 * either the keyboard's search action or the button. Focus is requested when focused turns true
 * and acknowledged through onFocusServed. Taps on the empty list area call onHideKeyboard.
 * KeywordChips lays out both lists and caps each label at the width handed in.
 */
package com.telnovan.huangmei.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.couplower.qin.R
import unnamed.SearchKeywordItem

/**
 * The search screen that SearchScreenContent draws: the input row, the recent searches and the
 * hot words.
 *
 * @param width widest a word chip may be, in pixels
 * @param keyword the text the screen was opened with
 * @param focused a blank search was submitted: the input takes the focus, then [onFocusServed]
 * @param recent the recent searches, newest first
 * @param hotLoaded the hot words have been fetched (an empty list then shows "no data")
 * @param hot the hot words
 * @param onHideKeyboard a tap outside the input
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun searchScreen(
    width: Int,
    keyword: String,
    loading: Boolean,
    focused: Boolean,
    recent: List<SearchKeywordItem>,
    hotLoaded: Boolean,
    hot: List<SearchKeywordItem>,
    onKeywordClick: (SearchKeywordItem) -> Unit,
    onSearch: (String) -> Unit,
    onFocusServed: () -> Unit,
    onClearRecent: () -> Unit,
    onHideKeyboard: () -> Unit,
    onBack: () -> Unit,
) {
    // rememberSaveable keeps the typed text across recreation. keyword only seeds it, so a later
    // change of keyword does not replace what has been typed.
    var input by rememberSaveable { mutableStateOf(keyword) }
    val focusRequester = remember { FocusRequester() }
    // Pixels to dp at the current density: 720px at density 3 is a 240dp cap.
    val chipMaxWidth = with(LocalDensity.current) { width.toDp() }

    // Keyed on focused, so the effect runs again only when the flag changes. It fires once per
    // change from false to true, which is why the caller is told through onFocusServed and can
    // reset the flag.
    LaunchedEffect(focused) {
        if (focused) {
            focusRequester.requestFocus()
            onFocusServed()
        }
    }

    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                }
                // weight(1f) gives the field all the row width left after the back and search
                // buttons.
                OutlinedTextField(
                    value = input,
                    onValueChange = { input = it },
                    modifier = Modifier.weight(1f).focusRequester(focusRequester),
                    singleLine = true,
                    placeholder = { Text(stringResource(R.string.search_keyword_hint)) },
                    trailingIcon = {
                        if (input.isNotEmpty()) {
                            // Clears only the local text; no search is sent.
                            IconButton(onClick = { input = "" }) {
                                Icon(Icons.Filled.Clear, null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch(input.trim()) }),
                )
                // Blank input is sent as an empty string; the caller decides what that means.
                TextButton(onClick = { onSearch(input.trim()) }) {
                    Text(stringResource(R.string.search))
                }
            }
            // The bar takes height only while loading, so the lists move down by its height when
            // it appears.
            if (loading) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            // A click without indication: taps on empty space hide the keyboard with no ripple,
            // while chips handle their own clicks.
            Column(
                Modifier
                    .fillMaxSize()
                    .clickable(interactionSource = null, indication = null, onClick = onHideKeyboard)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
            ) {
                // The recent section, with its header and clear button, is left out when there are
                // no recent searches.
                if (recent.isNotEmpty()) {
                    Row(
                        Modifier.fillMaxWidth().padding(top = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.search_recent),
                            style = MaterialTheme.typography.titleSmall,
                            modifier = Modifier.weight(1f)
                        )
                        IconButton(onClick = onClearRecent) {
                            Icon(Icons.Filled.Delete, stringResource(R.string.search_clear_recent))
                        }
                    }
                    KeywordChips(recent, chipMaxWidth, onKeywordClick)
                }
                Text(
                    stringResource(R.string.search_hot),
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(top = 16.dp, bottom = 4.dp)
                )
                // Before the hot words are loaded only the heading shows. After loading, an empty
                // list shows the no-data text.
                if (hot.isNotEmpty()) {
                    KeywordChips(hot, chipMaxWidth, onKeywordClick)
                } else if (hotLoaded) {
                    Text(stringResource(R.string.no_data), color = MaterialTheme.colorScheme.outline)
                }
                // Leaves 24dp of empty room at the end of the scroll.
                Spacer(Modifier.padding(bottom = 24.dp))
            }
        }
    }
}

/**
 * Chips flow onto new lines with 8dp between them. Each label is one line, ellipsized past
 * maxWidth, and a click hands back the item itself.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun KeywordChips(
    items: List<SearchKeywordItem>,
    maxWidth: androidx.compose.ui.unit.Dp,
    onKeywordClick: (SearchKeywordItem) -> Unit,
) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach { item ->
            SuggestionChip(
                onClick = { onKeywordClick(item) },
                label = {
                    Text(
                        item.displayText,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.widthIn(max = maxWidth)
                    )
                }
            )
        }
    }
}
