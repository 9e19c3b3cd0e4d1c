package com.telnovan.huangmei.ui.search

import unnamed.QueryValueHelper

/**
 * The text of a hot word as the screen uses it, both to show and to search: server text goes
 * through the app's display conversion (traditional characters while the app runs in zh-Hant),
 * like every other text the server sends. A null text gives "".
 */
internal fun strToBase64(text: String?): String = QueryValueHelper.convertText(text) ?: ""

/**
 * The label of a hot word: its mark (the fire emoji for "hot", else the status text) before the
 * word; a word without a mark is shown as it is.
 */
internal fun weightToEmoji(mark: String?, text: String): String =
    if (mark.isNullOrBlank()) text else "$mark$text"
