package com.telnovan.huangmei.data.model

/** The show list of the Tianjin theatre API, read with Gson. */
class TjShowResponse {
    var info: List<Show>? = null

    class Show {
        var id: String = ""
        var name: String = ""
        var showTime: String = ""
        var showPlace: String = ""
        var price: String = ""
        var url_thumb: String = ""
    }
}
