package com.telnovan.huangmei.music

/** The old screens' name for the music service; the live one serves both. */
typealias PlayerService = com.telnovan.huangmei.tool.music.PlayerService
