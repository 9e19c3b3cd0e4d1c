package com.telnovan.huangmei.entity

/** The old screens' name for the app's user (Bmob _User); one model serves both. */
typealias User = com.telnovan.huangmei.data.model.User
