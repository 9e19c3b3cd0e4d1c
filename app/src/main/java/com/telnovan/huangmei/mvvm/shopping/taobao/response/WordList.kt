/*
 * Holds a nullable list of WordMapData entries, which starts as an empty list when no value is
 * given.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao.response

data class WordList(
    var word_map_data: List<WordMapData>? = emptyList()
)
