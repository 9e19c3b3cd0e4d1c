/*
 * Pairs a nullable is_default string with a ResultList, starting as an empty string and an empty
 * ResultList.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao.response

data class TbkDgOptimusMaterialResponse(
    var is_default: String? = "",
    var result_list: ResultList? = ResultList()
)
