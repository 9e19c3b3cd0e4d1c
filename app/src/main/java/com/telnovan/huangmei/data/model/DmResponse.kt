package com.telnovan.huangmei.data.model

/** A page of the Damai show search, read with Gson. */
class DmResponse {
    var pageData: PageData? = null

    class PageData {
        var resultData: List<Show>? = null
    }

    /** One show as Damai lists it. */
    class Show {
        var id: String? = null
        var nameNoHtml: String? = null
        var cityname: String? = null
        /** e.g. "2024.05.01 19:30" or a date range "2024.05.01-05.03". */
        var showtime: String? = null
        var venue: String? = null
        var verticalPic: String? = null
        var price_str: String? = null
    }
}
