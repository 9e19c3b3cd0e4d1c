package com.telnovan.huangmei.entity

/** The old screens' name for the Bmob HmAd row; one model serves both. */
typealias HmAd = com.telnovan.huangmei.data.model.HmAd
