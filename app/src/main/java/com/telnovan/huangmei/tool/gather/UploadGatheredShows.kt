package com.telnovan.huangmei.tool.gather

import com.telnovan.huangmei.data.model.HmShow
import unnamed.ToolViewModel

/** Stores the shows read from Damai through [host]. */
suspend fun H81FetchDmShowOnResponse2(host: ToolViewModel, shows: List<HmShow>) {
    host.uploadShows(shows)
}

/** Stores the shows read from the Tianjin theatre through [host]. */
suspend fun H81FetchTjShowOnResponse1(host: ToolViewModel, shows: List<HmShow>) {
    host.uploadShows(shows)
}
