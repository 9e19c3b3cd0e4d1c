/*
 * Holds the nullable map_data list of MapData entries, which starts as an empty list when no value
 * is given.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao.response

data class ResultList(
    var map_data: List<MapData>? = emptyList()
)
