package com.telnovan.huangmei.data.model

/** The JSON the QQ Connect login returns, read with Gson. */
class QQLoginResponse {
    var openid: String = ""
    var access_token: String = ""
    /** Seconds the token stays valid, e.g. 7776000. */
    var expires_in: Long = 0
}
