package com.telnovan.huangmei.data.model

/** The page the web screen shows. */
class WebInfo {
    var url: String? = null
}
