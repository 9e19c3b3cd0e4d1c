/*
 * Three nested classes mirror the answer's JSON levels, and every level is nullable with a null
 * default.
 */
package com.telnovan.huangmei.entity.gson

import com.telnovan.huangmei.entity.NTbkItemBean

/** The goods search's answer: tbk_item_get_response.results.n_tbk_item. */
class TbkItemGetEntity(val tbk_item_get_response: Response? = null) {
    class Response(val results: Results? = null)

    /**
     * Callers must null-check each level before reading the item list.
     */
    class Results(val n_tbk_item: List<NTbkItemBean>? = null)
}
