package com.telnovan.huangmei.entity

/** The old screens' name for the Bmob FocusNews row; one model serves both. */
typealias FocusNews = com.telnovan.huangmei.data.model.FocusNews
