/*
 * Holds a nullable list of plain strings, which starts as an empty list when no value is given.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao.response

data class SmallImages(
    var string: List<String>? = emptyList()
)
