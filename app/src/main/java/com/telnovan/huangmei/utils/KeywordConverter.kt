package com.telnovan.huangmei.utils

import unnamed.QueryValueHelper

/**
 * Turns a searched keyword into the form the server stores (simplified characters), for the
 * search results screen.
 */
object KeywordConverter {
    /** The keyword as it would be searched; equal to [text] when nothing needs converting. */
    fun preview(text: String): String = QueryValueHelper.normalize(text)

    /** The keyword converted for the query. */
    fun convert(text: String): String = QueryValueHelper.toQueryValue(text)
}
