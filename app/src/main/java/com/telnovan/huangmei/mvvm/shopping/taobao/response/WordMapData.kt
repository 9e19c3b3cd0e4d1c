/*
 * Pairs a nullable url string with a nullable word string, and each starts as an empty string.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao.response

data class WordMapData(
    var url: String? = "",
    var word: String? = ""
)
