package com.telnovan.huangmei.data.model

/**
 * One entrance icon of the home page, read with Gson from the stored entrance list. [ic] is a
 * drawable id; while 0 the icon comes from [icName] (a drawable name or an http url) or [id].
 */
class HomeEntrance(
    var id: String = "",
    var title: String = "",
    var icName: String = "",
    var ic: Int = 0,
)
